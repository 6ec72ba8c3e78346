package com.selvavio.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One tagged point of an asset with its notes and photos, filled from one entry of the
 * "point_entries" array of assets/detail.php.
 */
public class AssetPointEntry {
    private int id;
    private int pointIndex;
    private Double latitude;
    private Double longitude;
    private String notes;
    private String createdAt;
    private String createdByName;
    /**
     * Created once and handed out live: the repository appends to it.
     */
    private final List<EntryPhoto> photos = new ArrayList<>();

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getPointIndex() { return pointIndex; }

    public void setPointIndex(int pointIndex) { this.pointIndex = pointIndex; }

    public Double getLatitude() { return latitude; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public String getNotes() { return notes; }

    public void setNotes(String notes) { this.notes = notes; }

    public String getCreatedAt() { return createdAt; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public String getCreatedByName() { return createdByName; }

    public void setCreatedByName(String createdByName) { this.createdByName = createdByName; }

    public List<EntryPhoto> getPhotos() { return photos; }

    /**
     * "lat, lng" with five decimals like TagPoint, or "-" when either is missing.
     */
    public String formatCoordinates() {
        if (latitude == null || longitude == null) return "-";
        return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
    }

    /**
     * One photo of a point entry.
     */
    public static class EntryPhoto {
        private int id;
        private String url;
        private String originalFilename;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public String getUrl() { return url; }

        public void setUrl(String url) { this.url = url; }

        public String getOriginalFilename() { return originalFilename; }

        public void setOriginalFilename(String originalFilename) { this.originalFilename = originalFilename; }
    }
}
