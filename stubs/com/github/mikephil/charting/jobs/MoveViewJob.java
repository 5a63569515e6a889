// Stand-in for the chart library's move-view job (not available here): moves the chart's x window.
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {
    public static final ObjectPool<MoveViewJob> pool = new ObjectPool<MoveViewJob>() {
        @Override
        protected MoveViewJob create() { return new MoveViewJob(); }
    };

    public ViewPortHandler mViewPortHandler;
    public float xValue;
    public float yValue;
    public Transformer mTrans;
    public View view;

    @Override
    public void run() {
        // yValue is ignored and xValue sets the right edge; MPAndroidChart centres the view on
        // both.
        if (view instanceof LineChart) ((LineChart) view).moveViewToX(xValue);
        if (view != null) view.invalidate();
        mViewPortHandler = null;
        mTrans = null;
        view = null;
        pool.recycle(this);
    }
}
