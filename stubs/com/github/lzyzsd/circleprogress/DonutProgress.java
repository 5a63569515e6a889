// Stand-in for circleprogress's DonutProgress: a full ring filled clockwise from the top by
// progress out of 100, with the percentage in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class DonutProgress extends ProgressRing {
    private float progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 10f, Paint.Cap.BUTT);
    }

    public float getProgress() {
        return progress;
    }

    // Values outside 0..100 (and NaN) are clamped.
    public void setProgress(float progress) {
        // The library wraps values above its max by remainder rather than clamping, giving 30 for
        // 130.
        this.progress = Float.isNaN(progress) ? 0f : Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas, -90f, 360f, progress / 100f, Math.round(progress) + "%");
    }
}
