/*
 * Sets the static FragmentHolder.current to ApplicationFragment and calls
 * Dashboard_Activity.onSectionSelected for the held activity. This is the card route to the same
 * section as the bottom sheet's ApplicationClickListener.
 */
package app.dashboard.listeners;

import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

import app.utils.FragmentHolder;

/**
 * Opens the Installed Applications section from its dashboard card, after an interstitial when one is loaded.
 */
public class InstalledAppsClickListener implements View.OnClickListener {
    private final Dashboard_Activity activity;

    public InstalledAppsClickListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentHolder.current = FragmentHolder.FragmentType.ApplicationFragment;
        Dashboard_Activity.onSectionSelected(this.activity);
    }
}
