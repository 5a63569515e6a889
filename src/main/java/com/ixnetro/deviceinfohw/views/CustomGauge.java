/*
 * Draws the whole gauge in onDraw from three fields; each setter calls invalidate so the next
 * frame redraws. The stroke is a tenth of the smaller view side, and the arc box is inset by that
 * much so the round caps stay inside the view. Values are stored unclamped and limited only while
 * drawing.
 */
package com.ixnetro.deviceinfohw.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc gauge: a grey track of 270 degrees with the part up to value out of endValue drawn in the
 * point start colour.
 */
public class CustomGauge extends View {
    /**
     * Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 leaves the 90
     * degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int pointStartColor = Color.BLUE;
    private int endValue = 100;
    private int value;

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPointStartColor(int color) {
        pointStartColor = color;
        invalidate();
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, paint);
        // Values past either end are drawn at that end.
        float share = endValue <= 0 ? 0 : Math.max(0, Math.min(1, value / (float) endValue));
        // With endValue 100, a value of 62 sweeps 270 × 0.62 = 167.4 degrees. An endValue of zero
        // or less draws no fill.
        paint.setColor(pointStartColor);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * share, false, paint);
    }
}
