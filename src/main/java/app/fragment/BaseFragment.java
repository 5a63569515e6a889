package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.utils.DeviceUtils;
import com.ixnetro.deviceinfohw.Activities.Main_Activity;
import f.n.b.l;

public class BaseFragment extends l {
    public Main_Activity activity;
    public Resources resources;

    @Override
    public void T(Bundle savedInstanceState) {
        T = true;
        // With this listener, which does nothing, clicks on V stop at V instead of reaching views
        // beneath it.
        V.setOnClickListener(new BaseClickListener(this));
    }

    @Override
    public void W(Context context) {
        super.W(context);
        // The cast throws ClassCastException if the host is not Main_Activity.
        activity = (Main_Activity) s();
    }

    @Override
    public void a0(@Nullable Bundle savedInstanceState) {
        super.a0(savedInstanceState);
        // Sets activity again so that resources can be read from it.
        activity = (Main_Activity)s();
        resources = activity.getResources();
        // The instance is not stored; only its construction runs here.
        new DeviceUtils(activity);
    }

}
