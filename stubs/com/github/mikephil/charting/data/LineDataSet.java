// Stand-in for the chart library's line data set (not available here): entries, their bounds, look settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    public Mode mMode = Mode.LINEAR;
    public float mCubicIntensity = 0.2f;
    public boolean mDrawFilled;
    public boolean mDrawCircles = true;
    public float mLineWidth = 2.5f;
    public float mCircleRadius = 8f;
    public List<Integer> mCircleColors;
    public int mHighLightColor = Color.YELLOW;
    public List<Integer> mColors;
    public int mFillColor = Color.CYAN;
    public int mFillAlpha = 85;
    public boolean mDrawHorizontalHighlightIndicator = true;
    public IFillFormatter mFillFormatter;
    private final List<Entry> mEntries = new ArrayList<>();
    private float mXMin = Float.MAX_VALUE, mXMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE, mYMax = -Float.MAX_VALUE;

    /**
     * The label is discarded, unlike MPAndroidChart, which keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        if (entries != null) for (Entry e : entries) addEntry(e);
    }

    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public Entry getEntryForIndex(int index) { return mEntries.get(index); }

    @Override
    public boolean addEntry(Entry e) {
        if (e == null) return false;
        mEntries.add(e);
        mXMin = Math.min(mXMin, e.x);
        mXMax = Math.max(mXMax, e.x);
        mYMin = Math.min(mYMin, e.y);
        mYMax = Math.max(mYMax, e.y);
        return true;
    }

    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    /**
     * Always LEFT, whereas MPAndroidChart returns the dependency set on the data set, so LineData
     * folds every set into the left axis bounds.
     */
    @Override public YAxis.AxisDependency getAxisDependency() { return YAxis.AxisDependency.LEFT; }
    // Values are not drawn as text here, so their colour changes nothing.
    @Override public void setValueTextColor(int color) { }

    public int getColor() { return mColors == null || mColors.isEmpty() ? Color.CYAN : mColors.get(0); }
}
