/*
 * Checks that MapPoint.parseBoundaryGeoJson reads the first ring of a Polygon, of the first
 * polygon of a MultiPolygon, or of a Feature's geometry, and turns GeoJSON's [longitude, latitude]
 * pairs into points. Null, non-JSON text and a position with a single number each give an empty
 * list.
 */
package com.selvavio.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapPointTest {

    /**
     * One closed ring in GeoJSON order, longitude first. Its second vertex is longitude 106.9,
     * latitude -6.2, and the last vertex repeats the first, so four points come back.
     */
    private static final String RING = "[[[106.8,-6.2],[106.9,-6.2],[106.9,-6.3],[106.8,-6.2]]]";

    @Test
    public void readsTheFirstRingOfPolygonMultiPolygonAndFeatureAsLatLng() {
        assertRing(MapPoint.parseBoundaryGeoJson("{\"type\":\"Polygon\",\"coordinates\":" + RING + "}"));
        assertRing(MapPoint.parseBoundaryGeoJson(
                "{\"type\":\"MultiPolygon\",\"coordinates\":[" + RING + ",[[[1,2],[3,4],[5,6]]]]}"));
        assertRing(MapPoint.parseBoundaryGeoJson("{\"type\":\"Feature\",\"properties\":{},"
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":" + RING + "}}"));
    }

    @Test
    public void nullOrBadTextGivesAnEmptyList() {
        assertTrue(MapPoint.parseBoundaryGeoJson(null).isEmpty());
        assertTrue(MapPoint.parseBoundaryGeoJson("bukan geojson").isEmpty());
        // [106.8] has no second number to make a pair.
        assertTrue(MapPoint.parseBoundaryGeoJson("{\"type\":\"Polygon\",\"coordinates\":[[[106.8]]]}").isEmpty());
    }

    private static void assertRing(List<TagPoint> points) {
        assertEquals(4, points.size());
        // A latitude of -6.2 read from the second array element shows the axes are swapped out of
        // GeoJSON's order.
        assertEquals(-6.2, points.get(1).getLatitude(), 1e-9);
        assertEquals(106.9, points.get(1).getLongitude(), 1e-9);
    }
}
