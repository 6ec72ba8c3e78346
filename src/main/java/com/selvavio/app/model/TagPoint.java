/*
 * Serializable coordinate with a list of photo file paths attached. The coordinates are fixed at
 * construction, while photos are added and removed in place on one final list.
 */
package com.selvavio.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TagPoint implements Serializable {
    private double latitude;
    private double longitude;
    private final List<String> photoFilePaths = new ArrayList<>();

    public TagPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    /**
     * Returns the live list, so any change made through it also changes this point.
     */
    public List<String> getPhotoFilePaths() { return photoFilePaths; }

    public void addPhoto(String filePath) { photoFilePaths.add(filePath); }

    public void removePhoto(String filePath) { photoFilePaths.remove(filePath); }

    public int getPhotoCount() { return photoFilePaths.size(); }

    /**
     * Locale.US keeps a dot as the decimal separator with five decimals, e.g. "-6.20000,
     * 106.81667".
     */
    public String formatCoordinates() {
        return String.format(Locale.US, "%.5f, %.5f", latitude, longitude);
    }
}
