/*
 * Starts SensorTesting_Activity with an explicit intent from the held dashboard activity. Unlike
 * the section listeners, it leaves FragmentHolder.current untouched and opens no section.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.Activities.SensorTesting_Activity;

/**
 * Starts the shake test from the sensor card.
 */
public class SensorCardClickListener implements View.OnClickListener {
    private final Dashboard_Activity activity;

    public SensorCardClickListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SensorTesting_Activity.class));
    }
}
