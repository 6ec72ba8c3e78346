/*
 * Holds the fields of one search hit with plain accessors, and builds a subtitle line from its
 * certificate, code and place.
 */
package com.selvavio.app.model;

/**
 * One asset hit, filled from one entry of the "assets" array of search.php.
 */
public class SearchAssetResult {
    private int id;
    private String name;
    private String code;
    private String certificateType;
    /**
     * Stored but not part of formatSubtitle.
     */
    private String typeName;
    private String statusName;
    private String statusColor;
    private String city;
    private String province;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getCertificateType() { return certificateType; }

    public void setCertificateType(String certificateType) { this.certificateType = certificateType; }

    public String getTypeName() { return typeName; }

    public void setTypeName(String typeName) { this.typeName = typeName; }

    public String getStatusName() { return statusName; }

    public void setStatusName(String statusName) { this.statusName = statusName; }

    public String getStatusColor() { return statusColor; }

    public void setStatusColor(String statusColor) { this.statusColor = statusColor; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    /**
     * Certificate, code and "City, Province", e.g. "SHM · K-01 · Bogor, Jawa Barat", skipping
     * missing parts.
     */
    public String formatSubtitle() {
        // The inner join builds "City, Province" first. When both are missing it returns "", which
        // the outer join then skips like any other empty part. So certificate "SHM" with no code,
        // city or province gives "SHM", with no trailing separator.
        return AssetSummary.join(" · ", certificateType, code, AssetSummary.join(", ", city, province));
    }
}
