/*
 * Stores BatteryFragment in the static FragmentHolder.current and then calls
 * Dashboard_Activity.onSectionSelected for the held activity. Unlike the bottom sheet listeners,
 * it has no dialog to dismiss first.
 */
package app.dashboard.listeners;

import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

import app.utils.FragmentHolder;

/**
 * Opens the Battery section from its dashboard card, after an interstitial when one is loaded.
 */
public class BatteryCardClickListener implements View.OnClickListener {
    private final Dashboard_Activity activity;

    public BatteryCardClickListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentHolder.current = FragmentHolder.FragmentType.BatteryFragment;
        Dashboard_Activity.onSectionSelected(this.activity);
    }
}
