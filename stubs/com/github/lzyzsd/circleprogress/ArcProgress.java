// Stand-in for circleprogress's ArcProgress: a 270-degree arc filled by progress out of 100,
// with the percentage in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class ArcProgress extends ProgressRing {
    private int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 8f, Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    // Values outside 0..100 are clamped.
    public void setProgress(int progress) {
        // The library does not clamp; it wraps values above its max, so 130 out of 100 shows 30.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRing(canvas, 135f, 270f, progress / 100f, progress + "%");
    }
}
