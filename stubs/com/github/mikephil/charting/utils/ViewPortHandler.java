// Stand-in for the chart library's view port handler (not available here): chart size and content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public float mChartWidth = 0f;
    public float mChartHeight = 0f;
    public final RectF mContentRect = new RectF();
    private final RectF mOffsets = new RectF();

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        updateContentRect();
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mOffsets.set(left, top, right, bottom);
        updateContentRect();
    }

    private void updateContentRect() {
        mContentRect.set(mOffsets.left, mOffsets.top, mChartWidth - mOffsets.right, mChartHeight - mOffsets.bottom);
    }
}
