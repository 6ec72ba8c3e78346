/*
 * Keeps one process-wide, ordered list of polygon vertices and derives the polygon's area and
 * closed perimeter from it. getInstance creates the shared object on first use. reset, addPoint
 * and undoLast change the list, and both calculations read it at the moment they are called.
 * getPoints hands out a new list, so callers cannot add or remove the session's points through it.
 */
package com.selvavio.app.util;

import com.selvavio.app.model.MeasurePoint;

import java.util.ArrayList;
import java.util.List;

public class MeasurementSession {

    // Singleton untuk sesi pengukuran
    private static MeasurementSession instance;

    private final List<MeasurePoint> points = new ArrayList<>();

    private MeasurementSession() {}

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized MeasurementSession getInstance() {
        if (instance == null) instance = new MeasurementSession();
        return instance;
    }

    // ── Manajemen titik ────────────────────────────────────────────────

    public void reset() {
        points.clear();
    }

    public List<MeasurePoint> getPoints() {
        return new ArrayList<>(points);
    }

    public int getPointCount() {
        return points.size();
    }

    public void addPoint(double lat, double lng) {
        points.add(new MeasurePoint(lat, lng));
    }

    public void undoLast() {
        // Does nothing on an empty list.
        if (!points.isEmpty()) points.remove(points.size() - 1);
    }

    // ── Kalkulasi ──────────────────────────────────────────────────────

    public boolean hasMinimumPoints() {
        // Three vertices is the fewest that can enclose an area; calculateAreaM2 returns 0 below
        // that.
        return points.size() >= 3;
    }

    /**
     * Hitung luas poligon menggunakan shoelace formula dengan konversi ke meter.
     * Menggunakan proyeksi sederhana di sekitar pusat koordinat.
     */
    public double calculateAreaM2() {
        int n = points.size();
        if (n < 3) return 0;

        // Hitung latitud tengah sebagai referensi proyeksi
        double centerLat = 0;
        for (MeasurePoint p : points) centerLat += p.lat;
        centerLat /= n;

        // Flat projection around the mean latitude: one degree of latitude is taken as 111,320 m,
        // and a degree of longitude shrinks with cos(latitude); at 60° that gives 55,660 m.
        double metersPerDegLat = 111_320.0;
        double metersPerDegLng = metersPerDegLat * Math.cos(Math.toRadians(centerLat));

        double area = 0;
        for (int i = 0; i < n; i++) {
            MeasurePoint p1 = points.get(i);
            // The modulo wraps the last vertex back to the first, which closes the ring.
            MeasurePoint p2 = points.get((i + 1) % n);

            double lat1m = p1.lat * metersPerDegLat;
            double lng1m = p1.lng * metersPerDegLng;
            double lat2m = p2.lat * metersPerDegLat;
            double lng2m = p2.lng * metersPerDegLng;

            area += lng1m * lat2m - lng2m * lat1m;
        }

        // The shoelace sum is signed by winding direction, and abs makes clockwise and
        // counter-clockwise input agree. A 1 m square (0,0),(1,0),(1,1),(0,1) sums to 2, so the
        // area is 1.
        return Math.abs(area) / 2.0;
    }

    /**
     * Hitung keliling poligon menggunakan Haversine formula.
     */
    public double calculatePerimeterM() {
        int n = points.size();
        // With exactly two points the loop adds A→B and B→A, so the result is twice their
        // distance.
        if (n < 2) return 0;

        double perimeter = 0;
        for (int i = 0; i < n; i++) {
            MeasurePoint p1 = points.get(i);
            MeasurePoint p2 = points.get((i + 1) % n);
            perimeter += haversineM(p1.lat, p1.lng, p2.lat, p2.lng);
        }
        return perimeter;
    }

    private double haversineM(double lat1, double lng1, double lat2, double lng2) {
        // Great-circle distance on a sphere of mean radius 6,371 km, in the atan2 form of the
        // haversine.
        double R = 6_371_000.0; // Radius bumi dalam meter
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return R * c;
    }
}
