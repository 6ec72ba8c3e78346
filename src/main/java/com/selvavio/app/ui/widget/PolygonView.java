/*
 * Draws one ordered list of latitude/longitude points as a numbered outline over a faint grid,
 * fitted to the view by the bounds of those points alone. setPoints stores the list and requests a
 * redraw; onDraw projects the points, builds one path in list order, then paints fill, outline and
 * numbered dots so each layer sits above the one before. Two points give a single open line, three
 * or more a closed, filled polygon.
 */
package com.selvavio.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selvavio.app.R;
import com.selvavio.app.model.TagPoint;

import java.util.ArrayList;
import java.util.List;

public class PolygonView extends View {

    /**
     * Padding of 32dp is larger than the 14dp dot radius, so a dot centered on the edge of the
     * fitted area still lies inside the view.
     */
    private static final float PADDING_DP = 32f;
    private static final float DOT_RADIUS_DP = 14f;
    private static final float GRID_SPACING_DP = 24f;

    /**
     * Holds the caller's list by reference; changes to it show on the next redraw.
     */
    private List<TagPoint> points = new ArrayList<>();

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PolygonView(Context context) {
        super(context);
        init(context);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        gridPaint.setColor(Color.argb(40, 0, 0, 0));
        gridPaint.setStrokeWidth(1f);

        linePaint.setColor(ContextCompat.getColor(context, R.color.green_800));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dpToPx(2.5f));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Alpha 40 of 255 is about 16% opacity, and the RGB matches the fallback color in
        // MultiPolygonMapView.
        fillPaint.setColor(Color.argb(40, 0x2E, 0x5C, 0x46));
        fillPaint.setStyle(Paint.Style.FILL);

        dotPaint.setColor(ContextCompat.getColor(context, R.color.green_800));
        dotPaint.setStyle(Paint.Style.FILL);

        dotTextPaint.setColor(Color.WHITE);
        dotTextPaint.setTextAlign(Paint.Align.CENTER);
        dotTextPaint.setFakeBoldText(true);
        dotTextPaint.setTextSize(dpToPx(13f));
    }

    public void setPoints(List<TagPoint> newPoints) {
        this.points = (newPoints != null) ? newPoints : new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        // With fewer than two points there is nothing to connect, so only the grid is drawn.
        if (points.size() < 2) return;

        float[][] screen = projectPointsToScreen();
        float dotRadius = dpToPx(DOT_RADIUS_DP);

        // Build path
        Path path = new Path();
        path.moveTo(screen[0][0], screen[0][1]);
        for (int i = 1; i < screen.length; i++) {
            path.lineTo(screen[i][0], screen[i][1]);
        }
        // Closing before the stroke is drawn makes the outline include the edge from the last
        // point back to the first; with two points the path stays open and unfilled.
        if (points.size() >= 3) {
            path.close();
            canvas.drawPath(path, fillPaint);
        }

        // Draw polygon line on top of fill
        canvas.drawPath(path, linePaint);

        // Draw numbered dots
        for (int i = 0; i < screen.length; i++) {
            // Labels are 1-based list positions, and dots drawn after the path cover the joints of
            // the outline.
            float cx = screen[i][0];
            float cy = screen[i][1];
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
            // Center the label vertically in the dot
            float textY = cy - (dotTextPaint.descent() + dotTextPaint.ascent()) / 2f;
            // Ascent is negative and descent positive; e.g. ascent -12 and descent 3 give textY =
            // cy + 4.5, lowering the baseline so the glyphs center on cy.
            canvas.drawText(String.valueOf(i + 1), cx, textY, dotTextPaint);
        }
    }

    private void drawGrid(Canvas canvas) {
        float spacing = dpToPx(GRID_SPACING_DP);
        // Lines step by 24dp from 0 while below the width or height, so no line lands exactly on
        // the far edges.
        for (float x = 0; x < getWidth(); x += spacing) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = 0; y < getHeight(); y += spacing) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
    }

    /**
     * Bounds come from this view's points only, so any shape is stretched to fill the padded area
     * whatever its real size.
     */
    private float[][] projectPointsToScreen() {
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (TagPoint pt : points) {
            minLat = Math.min(minLat, pt.getLatitude());
            maxLat = Math.max(maxLat, pt.getLatitude());
            minLng = Math.min(minLng, pt.getLongitude());
            maxLng = Math.max(maxLng, pt.getLongitude());
        }

        // The 1e-7 floor keeps the division finite when every point shares a latitude or
        // longitude.
        double latRange = Math.max(maxLat - minLat, 0.0000001);
        double lngRange = Math.max(maxLng - minLng, 0.0000001);
        float pad = dpToPx(PADDING_DP);
        float viewW = getWidth() - pad * 2;
        float viewH = getHeight() - pad * 2;

        double scaleX = viewW / lngRange;
        double scaleY = viewH / latRange;
        // The smaller scale keeps the aspect ratio; e.g. a 436x436 px area with latitude range
        // 0.004 and longitude range 0.002 uses scale 109000 and centers x at offsetX = 32 + (436 -
        // 218) / 2 = 141.
        double scale = Math.min(scaleX, scaleY);

        float offsetX = pad + (float) ((viewW - lngRange * scale) / 2.0);
        float offsetY = pad + (float) ((viewH - latRange * scale) / 2.0);

        float[][] result = new float[points.size()][2];
        for (int i = 0; i < points.size(); i++) {
            TagPoint pt = points.get(i);
            result[i][0] = offsetX + (float) ((pt.getLongitude() - minLng) * scale);
            // Subtracting from maxLat puts higher latitudes nearer the top, since canvas y grows
            // downward.
            result[i][1] = offsetY + (float) ((maxLat - pt.getLatitude()) * scale);
        }
        return result;
    }

    private float dpToPx(float dp) {
        // Scales by screen density, e.g. 32dp at density 2.0 is 64px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
