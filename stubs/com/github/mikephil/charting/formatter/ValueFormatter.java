// Stand-in for the chart library's value formatter (not available here): axis value to label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here, unlike MPAndroidChart, which formats with String.valueOf by default.
     */
    public abstract String getFormattedValue(float value);
}
