/*
 * Draws a set of map polygons on a faint grid, all fitted into one shared frame so their relative
 * positions and sizes are kept. Each draw drops entries with fewer than three vertices, computes
 * one latitude/longitude box over every remaining vertex, and projects each polygon through that
 * box with a single uniform scale. Each polygon gets a translucent fill and an outline in its own
 * status color, and a pin marks the vertex average of the first entry that is drawn.
 */
package com.selvavio.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.selvavio.app.model.MapPoint;
import com.selvavio.app.model.TagPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders multiple polygons on a single canvas.
 * Pass a list of {@link MapPoint} to display them all together.
 */
public class MultiPolygonMapView extends View {

    /**
     * Padding is subtracted on all four sides in projectPoints, so the drawing area is the view
     * size minus 40dp in each direction.
     */
    private static final float PADDING_DP = 20f;
    private static final float GRID_SPACING_DP = 20f;
    private static final float PIN_RADIUS_DP = 9f;

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up on the
     * next redraw.
     */
    private List<MapPoint> mapPoints = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MultiPolygonMapView(Context context) { super(context); init(); }
    public MultiPolygonMapView(Context context, AttributeSet attrs) { super(context, attrs); init(); }
    public MultiPolygonMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle); init();
    }

    private void init() {
        gridPaint.setColor(Color.argb(35, 0, 0, 0));
        gridPaint.setStrokeWidth(1f);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(dpToPx(2f));
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);

        // Pin for the first entry
        pinPaint.setColor(Color.parseColor("#F2994A"));
        pinPaint.setStyle(Paint.Style.FILL);
        pinDotPaint.setColor(Color.WHITE);
        pinDotPaint.setStyle(Paint.Style.FILL);
    }

    public void setMapPoints(List<MapPoint> points) {
        // Null becomes an empty list so onDraw can loop without a null check; invalidate schedules
        // the redraw.
        this.mapPoints = (points != null) ? points : new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);

        // Entries with fewer than three vertices are left out here, and so also left out of the
        // bounds below; if none remain, only the grid is drawn.
        List<MapPoint> visible = new ArrayList<>();
        for (MapPoint mp : mapPoints) {
            if (mp.getPolygonPoints().size() >= 3) visible.add(mp);
        }
        if (visible.isEmpty()) return;

        // Bounds span all visible polygons together, not each one alone, so every polygon shares
        // one scale and offset and they line up with each other.
        double[] global = calculateGlobalBounds(visible);
        double minLat = global[0], maxLat = global[1];
        double minLng = global[2], maxLng = global[3];

        for (MapPoint mp : visible) {
            int color = parseColorSafe(mp.getStatusColor());
            // Masking off the alpha byte and setting 0x40 turns, for example, 0xFF2E5C46 into
            // 0x402E5C46, which is alpha 64 of 255.
            strokePaint.setColor(color);
            // Same hue as the stroke at 25% opacity
            fillPaint.setColor((color & 0x00FFFFFF) | 0x40000000);

            float[][] screen = projectPoints(mp.getPolygonPoints(),
                    minLat, maxLat, minLng, maxLng);

            Path path = new Path();
            // The path starts at the first vertex and joins the rest in list order, and close()
            // adds the edge back to the start.
            path.moveTo(screen[0][0], screen[0][1]);
            for (int i = 1; i < screen.length; i++) path.lineTo(screen[i][0], screen[i][1]);
            path.close();

            // The fill goes down before the stroke so the outline is not tinted by the translucent
            // interior.
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        // Draw pin at the vertex average of the first polygon
        float[][] first = projectPoints(visible.get(0).getPolygonPoints(),
                minLat, maxLat, minLng, maxLng);
        // The center is the plain mean of the projected vertices, e.g. (0,0), (100,0), (100,100)
        // give (66.7, 33.3); it is drawn after every polygon, so the pin sits on top.
        float cx = average(first, 0);
        float cy = average(first, 1);
        float r = dpToPx(PIN_RADIUS_DP);
        canvas.drawCircle(cx, cy, r, pinPaint);
        // The white inner dot is 0.4 of the pin radius, so 9dp gives 3.6dp.
        canvas.drawCircle(cx, cy, r * 0.4f, pinDotPaint);
    }

    private void drawGrid(Canvas canvas) {
        float step = dpToPx(GRID_SPACING_DP);
        // Lines start at 0 and step by 20dp while below the width or height, so no line is drawn
        // exactly on the right or bottom edge.
        for (float x = 0; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (float y = 0; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, gridPaint);
    }

    private double[] calculateGlobalBounds(List<MapPoint> pts) {
        // Starting from the extreme doubles means the first vertex replaces every start value;
        // -Double.MAX_VALUE is the most negative double, unlike Double.MIN_VALUE.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (MapPoint mp : pts) {
            for (TagPoint tp : mp.getPolygonPoints()) {
                minLat = Math.min(minLat, tp.getLatitude());
                maxLat = Math.max(maxLat, tp.getLatitude());
                minLng = Math.min(minLng, tp.getLongitude());
                maxLng = Math.max(maxLng, tp.getLongitude());
            }
        }
        // The order is minLat, maxLat, minLng, maxLng, which onDraw unpacks by index.
        return new double[]{minLat, maxLat, minLng, maxLng};
    }

    private float[][] projectPoints(List<TagPoint> pts,
                                     double minLat, double maxLat,
                                     double minLng, double maxLng) {
        // Clamping each range to 1e-7 keeps the division finite when all vertices share one
        // latitude or longitude; the other axis then sets the scale.
        double latRange = Math.max(maxLat - minLat, 0.0000001);
        double lngRange = Math.max(maxLng - minLng, 0.0000001);
        float pad = dpToPx(PADDING_DP);
        float w = getWidth() - pad * 2;
        float h = getHeight() - pad * 2;
        double scaleX = w / lngRange, scaleY = h / latRange;
        // The smaller scale keeps the aspect ratio and the offsets center the slack; e.g. 360x260
        // px of drawing area, 0.02 of longitude and 0.01 of latitude give scale 18000, ox = 20 and
        // oy = 20 + (260 - 180) / 2 = 60.
        double scale = Math.min(scaleX, scaleY);
        float ox = pad + (float) ((w - lngRange * scale) / 2.0);
        float oy = pad + (float) ((h - latRange * scale) / 2.0);
        float[][] result = new float[pts.size()][2];
        for (int i = 0; i < pts.size(); i++) {
            TagPoint tp = pts.get(i);
            result[i][0] = ox + (float) ((tp.getLongitude() - minLng) * scale);
            // Latitude is subtracted from maxLat because canvas y grows downward, so higher
            // latitudes land nearer the top.
            result[i][1] = oy + (float) ((maxLat - tp.getLatitude()) * scale);
        }
        return result;
    }

    private float average(float[][] coords, int axis) {
        float sum = 0f;
        for (float[] c : coords) sum += c[axis];
        return sum / coords.length;
    }

    private int parseColorSafe(String hex) {
        // Any exception from parsing falls back to one fixed color instead of stopping the draw.
        try { return Color.parseColor(hex); } catch (Exception e) { return Color.parseColor("#2E5C46"); }
    }

    private float dpToPx(float dp) {
        // Scales by screen density, e.g. 20dp at density 2.0 is 40px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
