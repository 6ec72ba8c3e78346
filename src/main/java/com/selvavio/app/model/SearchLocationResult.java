package com.selvavio.app.model;

/**
 * One location hit, filled from one entry of the "locations" array of search.php.
 */
public class SearchLocationResult {
    private String city;
    private String province;
    private int assetCount;

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public int getAssetCount() { return assetCount; }

    public void setAssetCount(int assetCount) { this.assetCount = assetCount; }

    /**
     * "City, Province", skipping missing parts, or "Lokasi tidak diketahui" when both are missing.
     */
    public String formatLabel() {
        String label = AssetSummary.join(", ", city, province);
        return label.isEmpty() ? "Lokasi tidak diketahui" : label;
    }
}
