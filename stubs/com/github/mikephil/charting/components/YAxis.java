// Stand-in for the chart library's y axis (not available here): the side its data sets use.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { INSIDE_CHART }

    // Labels are not drawn here, so their position changes nothing.
    public void setPosition(YAxisLabelPosition position) { }
}
