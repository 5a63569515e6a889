/*
 * Adds one sample to the dashboard's live speed display. run shows the activity's current speed on
 * the label and gauge. If the chart has data, it appends the traffic value to data set 0, creating
 * and styling that set on the first tick. It then widens the cached bounds by hand, notifies the
 * data and chart, limits the view to 30 x units and scrolls toward the newest point. Finally it
 * raises the left axis maximum when needed and installs a label formatter that also writes
 * activity.unit. It touches views, so it must run on the main thread.
 */
package app.dashboard.listeners;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;
import com.ixnetro.deviceinfohw.views.CustomGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

// Shows the current network speed on the gauge and adds it as a new entry to the dashboard chart.
public class SpeedEntryTask implements Runnable {
	private final Dashboard_Activity activity;
	/**
	 * This tick's sample. It is the y value of the new entry and the value checked against the
	 * left axis maximum.
	 */
	private final long traffic;

	@Override
	public void run() {
		LineData data = this.activity.chart
				.getData();

		// The speed is truncated to an int for the label and gauge. The chart entry below uses
		// the bytes received instead.
		int speed = (int) activity.getCurrentSpeed();

		((TextView) activity.findViewById(R.id.textView2))
				.setText(speed + "");
		((CustomGauge) activity.findViewById(R.id.gauge1))
				.setValue(speed);

		// Without chart data, only the label and gauge change.
		if (data != null) {

			ILineDataSet set = data.getDataSetByIndex(0);

			// getDataSetByIndex(0) is null only when the list is empty. The new set therefore
			// becomes index 0 and is reused on later ticks.
			if (set == null) {
				// create the data set for the speed line
				LineDataSet newSet = new LineDataSet(null, "Network Speed");
				newSet.mMode = LineDataSet.Mode.CUBIC_BEZIER;
				newSet.mCubicIntensity = 0.2F;
				newSet.mDrawFilled = true;
				newSet.mDrawCircles = false;
				newSet.mLineWidth = Utils.convertDpToPixel(1.8F);
				newSet.mCircleRadius = Utils.convertDpToPixel(4.0F);
				int circleColor = Color.rgb(104, 241, 175);
				// Each color list is cleared and refilled so it holds exactly one color, whatever
				// the constructor put there. The null check keeps clear() from failing.
				if (newSet.mCircleColors == null) {
					newSet.mCircleColors = new ArrayList<>();
				}
				newSet.mCircleColors.clear();
				newSet.mCircleColors.add(circleColor);
				newSet.mHighLightColor = activity.getResources().getColor(R.color.colorPrimary);
				int lineColor = activity.getResources().getColor(R.color.colorPrimary);
				if (newSet.mColors == null) {
					newSet.mColors = new ArrayList<>();
				}
				newSet.mColors.clear();
				newSet.mColors.add(lineColor);
				newSet.mFillColor = activity.getResources().getColor(R.color.colorPrimary);
				newSet.mFillAlpha = 100;
				newSet.mDrawHorizontalHighlightIndicator = false;
				newSet.mFillFormatter = new ChartFillPositionProvider(activity);

				data.setValueTextColor(this.activity.chartTextColor);
				data.setValueTextSize(15f);
				data.setDrawValues(false);
				data.calcMinMax(newSet);
				// Added straight to mDataSets so that getDataSetByIndex(0) finds it on the next
				// run.
				data.mDataSets.add(newSet);
				set = newSet;
			}

			data.setValueTextColor(this.activity.chartTextColor);
			data.setValueTextSize(15f);
			data.setDrawValues(false);

			// x is the running index (0, 1, 2 …) and y is the bytes received in the last tick.
			Entry entry = new Entry(set.getEntryCount(),
					traffic);

			// firstSet is the same set as set. The entry's x is therefore the set's count before
			// the add: 0, 1, 2 and so on.
			if (data.mDataSets.size() > 0) {
				ILineDataSet firstSet = data.mDataSets.get(0);
				// Bounds are only widened, and only when the add succeeds. For example, with mYMax
				// 5000 and traffic 8000, mYMax becomes 8000 and mYMin is unchanged.
				if (firstSet.addEntry(entry)) {
					// calculate boundary values
					YAxis.AxisDependency axisDependency = firstSet.getAxisDependency();
					float yMax = data.mYMax;
					float yMin = data.mYMin;
					float xMax = data.mXMax;
					float xMin = data.mXMin;
					float yNewValue = entry.y;
					float xNewValue = entry.x;
					if (yMax < yNewValue) data.mYMax = yNewValue;
					if (yMin > yNewValue) data.mYMin = yNewValue;
					if (xMax < xNewValue) data.mXMax = xNewValue;
					if (xMin > xNewValue) data.mXMin = xNewValue;

					if (axisDependency == YAxis.AxisDependency.LEFT) {
						if (data.mLeftAxisMax < yNewValue)
							data.mLeftAxisMax = yNewValue;
						if (data.mLeftAxisMin > yNewValue)
							data.mLeftAxisMin = yNewValue;
					} else {
						if (data.mRightAxisMax < yNewValue)
							data.mRightAxisMax = yNewValue;
						if (data.mRightAxisMin > yNewValue)
							data.mRightAxisMin = yNewValue;
					}

				}
			} else {
				Log.e("addEntry",
						"Cannot add Entry because dataSetIndex too high or too low.");
			}

			// and inform the chart
			data.notifyDataChanged();

			// let the chart know its data has changed
			this.activity.chart.notifyDataSetChanged();

			// limit the number of visible entries
			this.activity.chart.setVisibleXRangeMaximum(30);

			// move to the latest entry
			LineChart chart = this.activity.chart;
			// This is one past the newest x. After 40 ticks the newest x is 39 and the view is
			// moved to x = 40.
			float total = data.getEntryCount();

			ViewPortHandler viewPortHandler = chart.mViewPortHandler;
			Transformer leftAxisTransformer = chart.mLeftAxisTransformer;

			MoveViewJob moveViewJob = MoveViewJob.pool.get();
			moveViewJob.mViewPortHandler = viewPortHandler;
			moveViewJob.xValue = total;
			moveViewJob.yValue = 0f;

			moveViewJob.mTrans = leftAxisTransformer;

			moveViewJob.view = chart;

			// An unmeasured chart keeps the job in mJobs until it has a size. Otherwise the job is
			// posted to the view's message queue.
			if (viewPortHandler.mChartHeight > 0 && viewPortHandler.mChartWidth > 0) chart.post(moveViewJob);
			else chart.mJobs.add(moveViewJob);
			AxisBase leftAxis = this.activity.chart.getAxisLeft();

			// raise the axis maximum so the new value stays visible
			float currentMax = leftAxis.mAxisMaximum;
			float newValue = traffic;
			// The maximum only rises. For example, a maximum of 2048 and traffic of 3000 give a
			// maximum of 3000 and a range of 3000 minus the minimum. mCustomAxisMax keeps the
			// chart's own calculation from replacing the new maximum.
			if (currentMax < newValue) {
				leftAxis.mCustomAxisMax = true;
				leftAxis.mAxisMaximum = newValue;
				leftAxis.mAxisRange = Math.abs(newValue - leftAxis.mAxisMinimum);
			}

			// A new formatter is installed on every tick. It stores its unit in activity.unit, so
			// the last label formatted decides that field.
			leftAxis.mAxisValueFormatter = new ValueFormatter() {
				@Override
				public String getFormattedValue(float value) {
					double KB = 1024d;
					double MB = KB * 1024d;
					double GB = MB * 1024d;

					String dataUnit = "";
					double size = value;

					// Values under 1024 are shown unscaled, with the unit that was stored last.
					if (size < KB) ;
					else if (size < MB) {
						// For example, 1536 becomes 1.5 here, and "#.##" turns it into the label
						// "1.5  KB/s".
						size = size / KB;
						SpeedEntryTask.this.activity.unit ="  KB/s";
					} else if (size < GB) {
						size = size / MB;
						SpeedEntryTask.this.activity.unit =" MB/s";
					} else {
						size = size / GB;
						SpeedEntryTask.this.activity.unit =" GB/s";
					}

					String dataToShow;
					DecimalFormat df = new DecimalFormat("#.##");
					dataToShow = dataUnit + df.format(size) + SpeedEntryTask.this.activity.unit;

					return dataToShow;
				}
			};
		}
	}

	public SpeedEntryTask(Dashboard_Activity activity, long traffic) {
		this.activity = activity;
		this.traffic = traffic;
	}
}
