// Stand-in for the chart library's chart description (not available here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
