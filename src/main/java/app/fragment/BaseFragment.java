/*
 * Base for the app's screens. It keeps the host activity, cast to Main_Activity, and its Resources
 * for subclasses, and it gives each fragment's root view a click listener. The host must be a
 * Main_Activity, or the casts throw ClassCastException.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.utils.DeviceUtils;
import com.ixnetro.deviceinfohw.Activities.Main_Activity;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public Main_Activity activity;
    public Resources resources;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With this listener, which does nothing, clicks on the view stop there instead of reaching views
        // beneath it.
        getView().setOnClickListener(new BaseClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Main_Activity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (Main_Activity)getActivity();
        resources = activity.getResources();
        // The new DeviceUtils instance is not kept; only its constructor runs, given the activity.
        new DeviceUtils(activity);
    }

}
