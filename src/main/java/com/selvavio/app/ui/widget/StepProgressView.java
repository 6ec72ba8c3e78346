/*
 * Draws a horizontal row of equal rounded segments, one per step, painting segments up to the
 * current step in the filled color and the rest in the track color. The counts come from XML
 * attributes at inflation or from setSteps later, and each redraw recomputes segment widths from
 * the current view width.
 */
package com.selvavio.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selvavio.app.R;

public class StepProgressView extends View {

    /**
     * These defaults apply when the view is built in code or the XML leaves the attributes out.
     */
    private int totalSteps = 3;
    private int currentStep = 1;

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rectangle is reused for every segment instead of allocating a new one on each draw.
     */
    private final RectF rect = new RectF();

    private static final float GAP_DP = 6f;
    private static final float CORNER_RADIUS_DP = 4f;

    public StepProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        filledPaint.setColor(ContextCompat.getColor(context, R.color.progress_filled));
        trackPaint.setColor(ContextCompat.getColor(context, R.color.progress_track));

        if (attrs != null) {
            // The TypedArray must be recycled after reading; missing attributes fall back to the
            // same defaults of 3 and 1.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepProgressView);
            totalSteps = a.getInteger(R.styleable.StepProgressView_totalSteps, 3);
            currentStep = a.getInteger(R.styleable.StepProgressView_currentStep, 1);
            a.recycle();
        }
    }

    /**
     * Values are not range-checked: currentStep 0 leaves every segment unfilled, a currentStep at
     * or above totalSteps fills all of them, and totalSteps of zero or less draws nothing.
     */
    public void setSteps(int totalSteps, int currentStep) {
        this.totalSteps = totalSteps;
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also keeps segmentWidth from dividing by zero.
        if (totalSteps <= 0) return;

        float gap = dpToPx(GAP_DP);
        float radius = dpToPx(CORNER_RADIUS_DP);
        // Gaps fall only between segments; e.g. width 300px, gap 6px and 3 steps give (300 - 12) /
        // 3 = 96px segments starting at x = 0, 102 and 204.
        float segmentWidth = (getWidth() - gap * (totalSteps - 1)) / totalSteps;
        float h = getHeight();

        float x = 0;
        for (int i = 1; i <= totalSteps; i++) {
            // Steps are counted from 1, so with currentStep 1 only the leftmost segment is filled.
            boolean filled = i <= currentStep;
            Paint p = filled ? filledPaint : trackPaint;
            rect.set(x, 0, x + segmentWidth, h);
            canvas.drawRoundRect(rect, radius, radius, p);
            x += segmentWidth + gap;
        }
    }

    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
