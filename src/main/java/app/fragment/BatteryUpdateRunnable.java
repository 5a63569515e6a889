/*
 * Steps the BatteryFragment's progress bar from 0 up to its batteryLevel, one unit per run. It
 * reposts itself on the handler every 20 ms and removes its pending callbacks once progress passes
 * the level.
 */
package app.fragment;

import android.os.Handler;

import com.ixnetro.deviceinfohw.Fragment.BatteryFragment;

public class BatteryUpdateRunnable implements Runnable {
    public final BatteryFragment fragment;
    public int progress;
    public final Handler handler;

    public BatteryUpdateRunnable(BatteryFragment frag, Handler h) {
        fragment = frag;
        handler = h;
        progress = 0;
    }

    @Override
    public void run() {
        try{
            // With batteryLevel 50, the bar shows 0 through 50 over 51 runs, and the next run
            // stops the loop.
            if (progress <= fragment.batteryLevel) {
                fragment.progressBar.setProgress(progress);
                fragment.progressBar.postDelayed(this, 10000L);
                progress++;
                handler.postDelayed(this, 20L);
            }
            else
            {
                handler.removeCallbacks(this);
            }
        }catch(NullPointerException e)
        {
            e.printStackTrace();
        }


    }
}
