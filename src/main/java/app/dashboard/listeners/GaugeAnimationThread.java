/*
 * Animates a CustomGauge and its label from a background thread. The loop sleeps off the UI thread
 * and posts each value to it with runOnUiThread. Its public fields are fixed at construction.
 */
package app.dashboard.listeners;

import android.widget.TextView;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.views.CustomGauge;

/**
 * Counts the gauge and its text up from 0 to the used-RAM percent, one step every 20 ms. A
 * fractional percent is cut off, e.g. 62.5 counts 0 through 62.
 */
public class GaugeAnimationThread extends Thread {
    public final Dashboard_Activity activity;
    public final double ramUsedPercent;
    public final CustomGauge gauge;
    public final TextView textView;

    public GaugeAnimationThread(Dashboard_Activity activity, double ramUsedPercent, CustomGauge gauge, TextView textView) {
        this.activity = activity;
        this.ramUsedPercent = ramUsedPercent;
        this.gauge = gauge;
        this.textView = textView;
    }

    @Override
    public void run() {
        // value is compared with a double, so a percent of 62.5 allows 62 but not 63. A negative
        // percent runs no steps, and 0 runs exactly one.
        for (int value = 0; value <= ramUsedPercent; value++) {
            // The Runnable needs a final copy, because value keeps changing after the post and the
            // step may run later.
            final int step = value;
            // Views may only be touched on the UI thread, so each step is posted there.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gauge.setValue(step);
                    textView.setText(step + "");
                }
            });
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the animation at the last posted value. Steps already posted
                // still run on the UI thread.
                return;
            }
        }
    }
}
