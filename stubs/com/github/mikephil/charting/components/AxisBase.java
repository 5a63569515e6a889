// Stand-in for the chart library's axis base (not available here): axis range, formatter and colours.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    public boolean mCustomAxisMax;
    public ValueFormatter mAxisValueFormatter;
    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.GRAY;

    // Range from the data bounds (0..0 when empty); a custom maximum is kept.
    public void calculate(float dataMin, float dataMax) {
        // Unlike MPAndroidChart's y axis, no padding is added around the data and a zero range is
        // not widened.
        if (dataMin > dataMax) dataMin = dataMax = 0f;
        mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    // Axis lines, grid lines and labels are not drawn here, so these settings change nothing.
    public void setDrawAxisLine(boolean enabled) { }
    public void setDrawGridLines(boolean enabled) { }
    public void setLabelCount(int count, boolean force) { }
}
