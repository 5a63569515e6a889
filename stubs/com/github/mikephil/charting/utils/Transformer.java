// Stand-in for the chart library's transformer (not available here): maps values into the content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private float mXMin, mXScale = 1f, mYMin, mYScale = 1f, mLeft, mBottom;

    // The x window [xMin, xMin + xRange] and y range [yMin, yMin + yRange] fill the content area.
    public void prepare(float xMin, float xRange, float yMin, float yRange, RectF content) {
        mXMin = xMin;
        mYMin = yMin;
        mXScale = content.width() / (xRange > 0f ? xRange : 1f);
        mYScale = content.height() / (yRange > 0f ? yRange : 1f);
        mLeft = content.left;
        mBottom = content.bottom;
    }

    public float pixelX(float x) { return mLeft + (x - mXMin) * mXScale; }
    public float pixelY(float y) { return mBottom - (y - mYMin) * mYScale; }
}
