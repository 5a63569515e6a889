// Stand-in for circleprogress's views: the ring drawing that ArcProgress and DonutProgress share.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

abstract class ProgressRing extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Colours, stroke widths and the max of 100 are fixed here. The library's views read these
     * from XML attributes, which are ignored here apart from what View itself handles.
     */
    ProgressRing(Context context, AttributeSet attrs, float strokeDp, Paint.Cap cap) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeDp * getResources().getDisplayMetrics().density);
        trackPaint.setStrokeCap(cap);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.rgb(66, 133, 244));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // A grey track from startAngle over sweepAngle, the share of it filled in blue, text centred.
    void drawRing(Canvas canvas, float startAngle, float sweepAngle, float share, String text) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float inset = trackPaint.getStrokeWidth() / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - size / 2f + inset, cy - size / 2f + inset, cx + size / 2f - inset, cy + size / 2f - inset);
        canvas.drawArc(oval, startAngle, sweepAngle, false, trackPaint);
        canvas.drawArc(oval, startAngle, sweepAngle * share, false, progressPaint);
        textPaint.setTextSize(size / 4f);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
