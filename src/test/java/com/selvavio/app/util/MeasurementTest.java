/*
 * Measures the same 0.001° square two ways: through the MeasurementSession singleton, point by
 * point, and through PolygonAreaCalculator on TagPoint lists. The expected areas differ because
 * each is computed with its own metres-per-degree figures, so a change to either constant fails
 * here.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvavio.app.model.TagPoint;

import org.junit.Test;

import java.util.Arrays;

/** MeasurementSession and PolygonAreaCalculator on a 0.001° square at the equator. */
public class MeasurementTest {

    @Test
    public void sessionMeasuresASquareAndNeedsThreePoints() {
        // The session is a shared singleton, so it is reset before and after use to keep its
        // points from reaching other code in the same run.
        MeasurementSession s = MeasurementSession.getInstance();
        s.reset();
        s.addPoint(0, 0);
        s.addPoint(0.001, 0);
        assertFalse(s.hasMinimumPoints());
        assertEquals(0, s.calculateAreaM2(), 0);
        // With two points the path is closed back to the start, so the perimeter counts the single
        // side twice. The area stays 0 below three points.
        assertEquals(2 * 111.1949, s.calculatePerimeterM(), 1e-3); // A→B and back

        s.addPoint(0.001, 0.001);
        s.addPoint(0, 0.001);
        assertTrue(s.hasMinimumPoints());
        assertEquals(111.32 * 111.32, s.calculateAreaM2(), 0.01); // 111,320 m per degree
        assertEquals(4 * 111.1949, s.calculatePerimeterM(), 1e-3); // haversine, R = 6,371 km

        // undoLast removes only the most recent point, leaving three of the four.
        s.undoLast();
        assertEquals(3, s.getPointCount());
        s.reset();
    }

    @Test
    public void calculatorMeasuresASquareAndNeedsThreePoints() {
        TagPoint a = new TagPoint(0, 0), b = new TagPoint(0.001, 0);
        TagPoint c = new TagPoint(0.001, 0.001), d = new TagPoint(0, 0.001);
        // Two points make no polygon and give an area of 0.
        assertEquals(0, PolygonAreaCalculator.calculateSquareMeters(Arrays.asList(a, b)), 0);
        // At the equator a degree is 110,574.275 m of latitude and 111,319.34 m of longitude.
        assertEquals(110.574275 * 111.31934, PolygonAreaCalculator.calculateSquareMeters(Arrays.asList(a, b, c, d)), 0.01);
        // The reversed vertex order gives the same positive area, so the winding direction does
        // not change the sign.
        assertEquals(110.574275 * 111.31934, PolygonAreaCalculator.calculateSquareMeters(Arrays.asList(d, c, b, a)), 0.01);
    }
}
