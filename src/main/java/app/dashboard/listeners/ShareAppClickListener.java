/*
 * Builds an ACTION_SEND intent of type text/plain that carries a store URL. It wraps the intent in
 * a chooser titled "Share via", so the user picks the target app on every tap.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

/**
 * Shares the store link of this app's own package through the system's chooser.
 */
public class ShareAppClickListener implements View.OnClickListener {
    private final Dashboard_Activity activity;

    public ShareAppClickListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The id comes from getPackageName at run time, so the link follows the installed package
        // without a fixed id.
        intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
