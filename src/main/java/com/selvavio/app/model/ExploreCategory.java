package com.selvavio.app.model;

/**
 * One explore category, filled from one entry of the "categories" array of explore.php.
 */
public class ExploreCategory {
    private int id;
    private String name;
    /**
     * Picks the icon, e.g. "sawah" or "kebun".
     */
    private String slug;
    private String icon;
    private int assetCount;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public int getAssetCount() { return assetCount; }

    public void setAssetCount(int assetCount) { this.assetCount = assetCount; }
}
