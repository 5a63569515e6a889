package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import lib.ConfigHandler;

public class RemoteConfigListener implements OnCompleteListener<Boolean> {

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        // Runs on every completion, whatever task.isSuccessful() returns, so ConfigHandler is notified even
        // when nothing is logged.
        ConfigHandler.onConfigFetched();

    }
}
