/*
 * Wraps an Activity as an ActivityCallback so it can be passed wherever that callback type is
 * expected.
 */
package app.utils;

import android.app.Activity;

import lib.ui.callback.ActivityCallback;

public class ActivityHolder implements ActivityCallback {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        super();
        this.activity = activity;
    }
}
