/*
 * Holds every field of one asset as plain values, with one getter and one setter per field and no
 * logic, so values pass between parsing and screens unchanged. Text fields and the Double measures
 * and coordinates stay null when unset. The int fields id, statusId and currentVersion default to
 * 0 and cannot tell an absent value from zero. polygonPoints starts as an empty list, but its
 * setter stores whatever list it is given, and the getter hands out that same list.
 */
package com.selvavio.app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One asset in full, filled from the "asset" object of assets/detail.php by
 * AssetDetailRepository.parseAsset. Text fields are null when the server sent none.
 */
public class AssetDetail {
    /**
     * An int, so 0 until set, with no null state to mark a missing id.
     */
    private int id;
    private String name;
    private String code;
    private String typeName;
    private String statusName;
    /**
     * Kept as the text that was set; nothing here checks its format before a screen uses it as a
     * color.
     */
    private String statusColor;
    /**
     * The server's status_id, 0 when absent. EditAssetActivity pre-selects the status with it.
     */
    private int statusId;
    /**
     * A plain int, so an asset whose version was never set reads as version 0.
     */
    private int currentVersion;
    private String description;
    /**
     * Both timestamps stay as text and are not parsed into dates here, so any format check falls
     * to whoever reads them.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Null when absent, like every Double here.
     */
    private Double latitude;
    /**
     * Null independently of latitude, so a caller that needs a position must check both values.
     */
    private Double longitude;
    private String address;
    private String village;
    private String district;
    private String city;
    private String province;
    private String boundaryNorth;
    private String boundarySouth;
    private String boundaryEast;
    private String boundaryWest;
    /**
     * Raw text, not parsed here; MapPoint.parseBoundaryGeoJson reads text of this shape into a
     * TagPoint list and gives an empty list for null or unreadable input.
     */
    private String boundaryGeoJson;
    private String mapFileUrl;
    private String videoFileUrl;
    /**
     * Never null after parsing: an absent polygon_points gives an empty list.
     */
    private List<TagPoint> polygonPoints = new ArrayList<>();
    /**
     * A bare number that means nothing without areaUnit; either one can be set without the other.
     */
    private Double areaSize;
    private String areaUnit;
    private Double pricePerUnit;
    /**
     * Stored on its own; nothing here derives it from areaSize times pricePerUnit, so the three
     * values can disagree.
     */
    private Double estimatedValue;
    private String certificateType;
    private String certificateNumber;
    private String certificateHolder;
    private String taxObjectNumber;
    private String spptFileUrl;
    /**
     * The utility fields electricityConnection through drainage are free text as set, with no
     * fixed set of values checked here.
     */
    private String electricityConnection;
    private String waterConnection;
    private String roadAccess;
    private String drainage;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getTypeName() { return typeName; }

    public void setTypeName(String typeName) { this.typeName = typeName; }

    public String getStatusName() { return statusName; }

    public void setStatusName(String statusName) { this.statusName = statusName; }

    public String getStatusColor() { return statusColor; }

    public void setStatusColor(String statusColor) { this.statusColor = statusColor; }

    public int getStatusId() { return statusId; }

    public void setStatusId(int statusId) { this.statusId = statusId; }

    public int getCurrentVersion() { return currentVersion; }

    public void setCurrentVersion(int currentVersion) { this.currentVersion = currentVersion; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getUpdatedAt() { return updatedAt; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    /**
     * Returns a boxed Double; unboxing a null one into a double throws NullPointerException.
     */
    public Double getLatitude() { return latitude; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getVillage() { return village; }

    public void setVillage(String village) { this.village = village; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getBoundaryNorth() { return boundaryNorth; }

    public void setBoundaryNorth(String boundaryNorth) { this.boundaryNorth = boundaryNorth; }

    public String getBoundarySouth() { return boundarySouth; }

    public void setBoundarySouth(String boundarySouth) { this.boundarySouth = boundarySouth; }

    public String getBoundaryEast() { return boundaryEast; }

    public void setBoundaryEast(String boundaryEast) { this.boundaryEast = boundaryEast; }

    public String getBoundaryWest() { return boundaryWest; }

    public void setBoundaryWest(String boundaryWest) { this.boundaryWest = boundaryWest; }

    public String getBoundaryGeoJson() { return boundaryGeoJson; }

    public void setBoundaryGeoJson(String boundaryGeoJson) { this.boundaryGeoJson = boundaryGeoJson; }

    public String getMapFileUrl() { return mapFileUrl; }

    public void setMapFileUrl(String mapFileUrl) { this.mapFileUrl = mapFileUrl; }

    public String getVideoFileUrl() { return videoFileUrl; }

    public void setVideoFileUrl(String videoFileUrl) { this.videoFileUrl = videoFileUrl; }

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this asset.
     */
    public List<TagPoint> getPolygonPoints() { return polygonPoints; }

    /**
     * Stores the given list as is, with no copy and no null check, so passing null undoes the
     * empty-list default.
     */
    public void setPolygonPoints(List<TagPoint> polygonPoints) { this.polygonPoints = polygonPoints; }

    public Double getAreaSize() { return areaSize; }

    public void setAreaSize(Double areaSize) { this.areaSize = areaSize; }

    public String getAreaUnit() { return areaUnit; }

    public void setAreaUnit(String areaUnit) { this.areaUnit = areaUnit; }

    public Double getPricePerUnit() { return pricePerUnit; }

    public void setPricePerUnit(Double pricePerUnit) { this.pricePerUnit = pricePerUnit; }

    public Double getEstimatedValue() { return estimatedValue; }

    public void setEstimatedValue(Double estimatedValue) { this.estimatedValue = estimatedValue; }

    public String getCertificateType() { return certificateType; }

    public void setCertificateType(String certificateType) { this.certificateType = certificateType; }

    public String getCertificateNumber() { return certificateNumber; }

    public void setCertificateNumber(String certificateNumber) { this.certificateNumber = certificateNumber; }

    public String getCertificateHolder() { return certificateHolder; }

    public void setCertificateHolder(String certificateHolder) { this.certificateHolder = certificateHolder; }

    public String getTaxObjectNumber() { return taxObjectNumber; }

    public void setTaxObjectNumber(String taxObjectNumber) { this.taxObjectNumber = taxObjectNumber; }

    public String getSpptFileUrl() { return spptFileUrl; }

    public void setSpptFileUrl(String spptFileUrl) { this.spptFileUrl = spptFileUrl; }

    public String getElectricityConnection() { return electricityConnection; }

    public void setElectricityConnection(String electricityConnection) { this.electricityConnection = electricityConnection; }

    public String getWaterConnection() { return waterConnection; }

    public void setWaterConnection(String waterConnection) { this.waterConnection = waterConnection; }

    public String getRoadAccess() { return roadAccess; }

    public void setRoadAccess(String roadAccess) { this.roadAccess = roadAccess; }

    public String getDrainage() { return drainage; }

    public void setDrainage(String drainage) { this.drainage = drainage; }
}
