/*
 * Computes the area in square meters enclosed by a list of latitude/longitude vertices. Each
 * vertex is projected to flat x/y meters relative to the first vertex, using degree lengths taken
 * at that vertex's latitude, and the shoelace formula is then applied to the projected ring.
 */
package com.selvavio.app.util;

import com.selvavio.app.model.TagPoint;

import java.util.List;

public final class PolygonAreaCalculator {

    private PolygonAreaCalculator() {
    }

    /**
     * Estimates polygon area in square meters using a local equirectangular projection.
     */
    public static double calculateSquareMeters(List<TagPoint> points) {
        // With fewer than three vertices there is no enclosed area, so the result is 0.
        if (points.size() < 3) {
            return 0;
        }

        int n = points.size();
        double refLatRad = Math.toRadians(points.get(0).getLatitude());
        // These are meters per degree of latitude and of longitude at the first vertex's latitude;
        // at the equator they come to 110574.275 and 111319.34.
        double metersPerDegreeLat = 111132.92 - (559.82 * Math.cos(2 * refLatRad)) + (1.175 * Math.cos(4 * refLatRad));
        double metersPerDegreeLon = (111412.84 * Math.cos(refLatRad)) - (93.5 * Math.cos(3 * refLatRad));

        double[] x = new double[n];
        double[] y = new double[n];

        double refLat = points.get(0).getLatitude();
        double refLng = points.get(0).getLongitude();

        for (int i = 0; i < n; i++) {
            TagPoint point = points.get(i);
            x[i] = (point.getLongitude() - refLng) * metersPerDegreeLon;
            y[i] = (point.getLatitude() - refLat) * metersPerDegreeLat;
        }

        // Shoelace formula over the projected vertices
        double sum = 0;
        for (int i = 0; i < n; i++) {
            // Wrapping j back to 0 closes the ring, so the last vertex pairs with the first
            // without the input repeating it.
            int j = (i + 1) % n;
            sum += (x[i] * y[j]) - (x[j] * y[i]);
        }

        // The absolute value makes the result the same for clockwise and counter-clockwise vertex
        // order.
        return Math.abs(sum) / 2.0;
    }
}
