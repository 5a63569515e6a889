// Stand-in for the chart library's legend (not available here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
