/*
 * Places the lower edge of the filled area under the speed line at the left axis minimum, so the
 * fill reaches the bottom of the axis.
 */
package app.dashboard.listeners;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class ChartFillPositionProvider implements IFillFormatter {
	private final Dashboard_Activity activity;

	@Override
	public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
		// Read on every call rather than cached, so it follows later changes to the axis minimum.
		return this.activity.chart.getAxisLeft().mAxisMinimum;
	}

	public ChartFillPositionProvider(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
