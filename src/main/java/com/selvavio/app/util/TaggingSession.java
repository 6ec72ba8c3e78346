/*
 * Holds one process-wide, in-progress tagging record: an asset name, a certificate type and the
 * ordered boundary points. Callers fill it through setters and addPoint, check hasMinimumPoints
 * before treating the points as a polygon, and call reset to start over. getPoints returns the
 * live list, so callers share it and can change it.
 */
package com.selvavio.app.util;

import com.selvavio.app.model.TagPoint;

import java.util.ArrayList;
import java.util.List;

public class TaggingSession {

    private static TaggingSession instance;

    private String assetName = "";
    private String certificateType = "SHM";
    private final List<TagPoint> points = new ArrayList<>();

    private TaggingSession() {
    }

    public static synchronized TaggingSession getInstance() {
        if (instance == null) {
            instance = new TaggingSession();
        }
        return instance;
    }

    /**
     * This restores the same defaults that the field initializers set.
     */
    public void reset() {
        assetName = "";
        certificateType = "SHM";
        points.clear();
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public List<TagPoint> getPoints() {
        return points;
    }

    public void addPoint(TagPoint point) {
        points.add(point);
    }

    public void removePointAt(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index >= 0 && index < points.size()) {
            points.remove(index);
        }
    }

    public int getPointCount() {
        return points.size();
    }

    public boolean hasMinimumPoints() {
        // Three points is the fewest that can enclose an area, the same threshold the area
        // calculator uses.
        return points.size() >= 3;
    }
}
