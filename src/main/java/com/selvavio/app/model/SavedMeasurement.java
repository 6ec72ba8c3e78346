/*
 * Serializable record of a saved land measurement: an area in square metres, a perimeter in
 * metres, the polygon points, a label, a saved-at string and a flag showing whether it reached the
 * server. The two format methods turn the raw numbers into display text in the device's default
 * locale.
 */
package com.selvavio.app.model;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Hasil pengukuran lahan yang tersimpan (opsional juga di server).
 */
public class SavedMeasurement implements Serializable {
    private int id;
    private String label;
    private double areaM2;
    private double perimeterM;
    private List<MeasurePoint> points;
    private String savedAt;
    private boolean syncedToServer;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public double getAreaM2() { return areaM2; }

    public void setAreaM2(double areaM2) { this.areaM2 = areaM2; }

    public double getPerimeterM() { return perimeterM; }

    public void setPerimeterM(double perimeterM) { this.perimeterM = perimeterM; }

    public List<MeasurePoint> getPoints() { return points; }

    public void setPoints(List<MeasurePoint> points) { this.points = points; }

    public String getSavedAt() { return savedAt; }

    public void setSavedAt(String savedAt) { this.savedAt = savedAt; }

    public boolean isSyncedToServer() { return syncedToServer; }

    public void setSyncedToServer(boolean syncedToServer) { this.syncedToServer = syncedToServer; }

    /**
     * Switches to hectares at 10,000 m². For example, 25,000 gives "2.50 ha", while 9,500 gives
     * "9,500 m²", with the grouping separator chosen by the default locale.
     */
    public String formatArea() {
        if (areaM2 >= 10_000) {
            return String.format(Locale.getDefault(), "%.2f ha", areaM2 / 10_000);
        }
        return String.format(Locale.getDefault(), "%,.0f m²", areaM2);
    }

    /**
     * Switches to kilometres at 1,000 m. For example, 1,500 gives "1.50 km", while 999.6 stays
     * under the cutoff yet rounds to "1,000 m".
     */
    public String formatPerimeter() {
        if (perimeterM >= 1000) {
            return String.format(Locale.getDefault(), "%.2f km", perimeterM / 1000);
        }
        return String.format(Locale.getDefault(), "%,.0f m", perimeterM);
    }
}
