/*
 * Reads the temperature held by the activity's public batteryReceiver and writes it into the
 * battery_title TextView. It touches a view, so it must run on the UI thread.
 */
package app.dashboard.listeners;

import android.widget.TextView;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;

/**
 * Shows the battery temperature that the receiver has received by now, formatted as onCreate
 * does: tenths of a degree, so 315 shows "31.5°C".
 */
public class DelayedStartRunnable implements Runnable {
    private final Dashboard_Activity activity;

    public DelayedStartRunnable(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dividing by 10f keeps the fraction. Integer division would turn 315 into 31.
        float temperature = activity.batteryReceiver.getBatteryTemperature() / 10f;
        ((TextView) activity.findViewById(R.id.battery_title))
                .setText(temperature + activity.getString(R.string.degree_icon) + "C");
    }
}
