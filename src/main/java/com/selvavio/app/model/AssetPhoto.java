package com.selvavio.app.model;

/**
 * One photo of an asset, filled from one entry of the "photos" array of assets/detail.php.
 */
public class AssetPhoto {
    private int id;
    private String url;
    private boolean cover;
    private String uploadedAt;
    /**
     * The tagging point the photo belongs to, or null for a general photo.
     */
    private Integer pointIndex;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public boolean isCover() { return cover; }

    public void setCover(boolean cover) { this.cover = cover; }

    public String getUploadedAt() { return uploadedAt; }

    public void setUploadedAt(String uploadedAt) { this.uploadedAt = uploadedAt; }

    public Integer getPointIndex() { return pointIndex; }

    public void setPointIndex(Integer pointIndex) { this.pointIndex = pointIndex; }
}
