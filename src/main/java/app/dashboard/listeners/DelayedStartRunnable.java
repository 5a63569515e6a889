package app.dashboard.listeners;

import android.widget.TextView;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;

/**
 * Shows the battery temperature that the receiver has received by now, formatted as onCreate
 * does: tenths of a degree divided as integers, so 315 shows "31.0°C".
 */
public class DelayedStartRunnable implements Runnable {
    private final Dashboard_Activity activity;

    public DelayedStartRunnable(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int temperature = activity.batteryReceiver.getBatteryTemperature() / 10;
        ((TextView) activity.findViewById(R.id.battery_title))
                .setText((float) temperature + activity.getString(R.string.degree_icon) + "C");
    }
}
