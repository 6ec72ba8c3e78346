/*
 * Card-level asset data with two text helpers: formatLocation builds the place line, and the
 * static join drops empty pieces before joining. Other model classes call join for their own
 * subtitle lines. Area and estimated value are boxed Doubles, so a missing value stays distinct
 * from zero. MapPoint extends this class with position and boundary, so these fields and helpers
 * also serve map parcels.
 */
package com.selvavio.app.model;

/**
 * One asset card, filled from one entry of the "assets" array of home.php or assets/list.php.
 */
public class AssetSummary {
    private int id;
    private String name;
    private String statusName;
    private String statusColor;
    private String certificateType;
    private String code;
    /**
     * Null when the server sent no area.
     */
    private Double areaSize;
    private String areaUnit;
    /**
     * Null when the server sent no value.
     */
    private Double estimatedValue;
    private String city;
    private String province;
    private String coverPhotoUrl;
    /**
     * Only assets/list.php sends it.
     */
    private String updatedAt;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getStatusName() { return statusName; }

    public void setStatusName(String statusName) { this.statusName = statusName; }

    public String getStatusColor() { return statusColor; }

    public void setStatusColor(String statusColor) { this.statusColor = statusColor; }

    public String getCertificateType() { return certificateType; }

    public void setCertificateType(String certificateType) { this.certificateType = certificateType; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Double getAreaSize() { return areaSize; }

    public void setAreaSize(Double areaSize) { this.areaSize = areaSize; }

    public String getAreaUnit() { return areaUnit; }

    public void setAreaUnit(String areaUnit) { this.areaUnit = areaUnit; }

    public Double getEstimatedValue() { return estimatedValue; }

    public void setEstimatedValue(Double estimatedValue) { this.estimatedValue = estimatedValue; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCoverPhotoUrl() { return coverPhotoUrl; }

    public void setCoverPhotoUrl(String coverPhotoUrl) { this.coverPhotoUrl = coverPhotoUrl; }

    public String getUpdatedAt() { return updatedAt; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    /**
     * "City, Province", skipping missing parts, or "-" when both are missing.
     */
    public String formatLocation() {
        // join returns "" only when both parts are null or empty, and that case is mapped to "-":
        // ("Bogor", "Jawa Barat") gives "Bogor, Jawa Barat", while (null, "") gives "-".
        String location = join(", ", city, province);
        return location.isEmpty() ? "-" : location;
    }

    /**
     * Joins the non-empty parts with the separator, e.g. ("Bogor", null) gives "Bogor".
     */
    public static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        // Only null and "" are skipped; a part made only of spaces is not empty and is kept.
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            // The separator goes in only before a part that follows one already written, so no
            // leading, trailing or doubled separator appears even when middle parts are skipped:
            // (" · ", "SHM", null, "K-01") gives "SHM · K-01".
            if (sb.length() > 0) sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }
}
