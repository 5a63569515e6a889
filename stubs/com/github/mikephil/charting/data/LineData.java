// Stand-in for the chart library's line data (not available here): the data sets and their overall bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public List<ILineDataSet> mDataSets = new ArrayList<>();
    public float mYMax, mYMin, mXMax, mXMin;
    public float mLeftAxisMax, mLeftAxisMin, mRightAxisMax, mRightAxisMin;

    public LineData() { resetBounds(); }

    public List<ILineDataSet> getDataSets() { return mDataSets; }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void setValueTextColor(int color) {
        for (ILineDataSet set : mDataSets) set.setValueTextColor(color);
    }

    // Values are not drawn here, so their size and visibility change nothing.
    public void setValueTextSize(float size) { }
    public void setDrawValues(boolean enabled) { }

    // Folds one set's bounds into the overall bounds; an empty set changes nothing.
    public void calcMinMax(ILineDataSet set) {
        if (set.getEntryCount() == 0) return;
        mYMax = Math.max(mYMax, set.getYMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mXMin = Math.min(mXMin, set.getXMin());
        if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
        } else {
            mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
        }
    }

    public void notifyDataChanged() {
        resetBounds();
        for (ILineDataSet set : mDataSets) calcMinMax(set);
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) count += set.getEntryCount();
        return count;
    }

    private void resetBounds() {
        mYMax = mXMax = mLeftAxisMax = mRightAxisMax = -Float.MAX_VALUE;
        mYMin = mXMin = mLeftAxisMin = mRightAxisMin = Float.MAX_VALUE;
    }
}
