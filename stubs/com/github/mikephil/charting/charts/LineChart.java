// Stand-in for the chart library's line chart (not available here): draws its first data set as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Draws only its first data set, and only when that set is a LineDataSet, as straight segments
 * with an optional fill; unlike MPAndroidChart it draws no axes, grid, labels, legend,
 * description, circles, value text or highlight, and it ignores the cubic mode.
 */
public class LineChart extends View implements LineDataProvider {
    public final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    public final Transformer mLeftAxisTransformer = new Transformer();
    // Jobs queued before the chart has a size; posted from onSizeChanged.
    public final List<Runnable> mJobs = Collections.synchronizedList(new ArrayList<Runnable>());

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private float mVisibleXRangeMax, mViewRightX = Float.NaN;

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineData getData() { return mData; }
    @Override public LineData getLineData() { return mData; }

    public void setData(LineData data) { mData = data; notifyDataSetChanged(); }

    public void notifyDataSetChanged() {
        if (mData == null) return;
        mAxisLeft.calculate(mData.mLeftAxisMin, mData.mLeftAxisMax);
        mAxisRight.calculate(mData.mRightAxisMin, mData.mRightAxisMax);
        postInvalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) { mVisibleXRangeMax = maxXRange; }

    // Puts the right edge of the visible x window at xValue.
    public void moveViewToX(float xValue) {
        // MPAndroidChart makes xValue the left edge, but onDraw here uses it as the right edge and
        // clamps it into the data.
        mViewRightX = xValue;
        postInvalidate();
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        postInvalidate();
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public ChartAnimator getAnimator() { return mAnimator; }
    // No touch handling, grid background or highlighting here, so these settings change nothing.
    public void setTouchEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    public void setDrawGridBackground(boolean enabled) { }
    public void setMaxHighlightDistance(float distance) { }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        synchronized (mJobs) {
            for (Runnable job : mJobs) post(job);
            mJobs.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ILineDataSet first = mData == null ? null : mData.getDataSetByIndex(0);
        if (!(first instanceof LineDataSet)) return;
        LineDataSet set = (LineDataSet) first;
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        if (count == 0) return;

        // Visible x window: at most mVisibleXRangeMax wide, right edge at mViewRightX, inside the data.
        float xMin = set.getXMin(), xMax = set.getXMax();
        float range = mVisibleXRangeMax > 0f ? Math.min(mVisibleXRangeMax, xMax - xMin) : xMax - xMin;
        float left = Float.isNaN(mViewRightX) ? xMin : mViewRightX - range;
        left = Math.max(xMin, Math.min(left, xMax - range));
        float yMin = mAxisLeft.mAxisMinimum;
        RectF content = mViewPortHandler.mContentRect;
        Transformer t = mLeftAxisTransformer;
        t.prepare(left, range, yMin, mAxisLeft.mAxisMaximum - yMin, content);

        float phaseY = mAnimator.getPhaseY();
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = t.pixelX(e.x), py = t.pixelY(yMin + (e.y - yMin) * phaseY);
            if (i == 0) line.moveTo(px, py);
            else line.lineTo(px, py);
        }

        canvas.save();
        canvas.clipRect(content);
        if (set.mDrawFilled) {
            IFillFormatter formatter = set.mFillFormatter;
            // With no formatter the fill reaches the left axis minimum; MPAndroidChart always has
            // a default formatter, which fills to zero when the data crosses it.
            float base = t.pixelY(formatter != null ? formatter.getFillLinePosition(set, this) : yMin);
            Path fill = new Path(line);
            fill.lineTo(t.pixelX(set.getEntryForIndex(count - 1).x), base);
            fill.lineTo(t.pixelX(set.getEntryForIndex(0).x), base);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.mFillColor);
            mPaint.setAlpha(set.mFillAlpha);
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.mLineWidth);
        canvas.drawPath(line, mPaint);
        canvas.restore();
    }
}
