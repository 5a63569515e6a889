// Stand-in for the chart library's x axis (not available here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
