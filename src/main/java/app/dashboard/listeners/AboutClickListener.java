/*
 * Opens the About screen from the dashboard. Each click builds an explicit intent from the
 * dashboard activity to About_Activity and starts it.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.deviceinfohw.Activities.About_Activity;
import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

public class AboutClickListener implements View.OnClickListener {
    private final Dashboard_Activity activity;
    public AboutClickListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, About_Activity.class);
        activity.startActivity(intent);

    }
}
