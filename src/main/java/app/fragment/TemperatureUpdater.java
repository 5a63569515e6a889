/*
 * Runs on its own thread to animate the CPU fragment's thermometer. It reads the temperature once,
 * then posts one UI update for each whole degree from 0 up to that reading. Each posted Runnable
 * sets the thermometer level, sets the label text and picks a fill colour from nine bands. The
 * owner's activity, thermometer and tempText must be set before start(), because the posted code
 * uses them on the UI thread.
 */
package app.fragment;

import android.graphics.Color;

import com.ixnetro.deviceinfohw.R;
import com.ixnetro.deviceinfohw.views.Thermometer;

/**
 * Counts the thermometer up from 0 to the current CPU temperature, one degree every 40 ms.
 */
public class TemperatureUpdater extends Thread {
    /**
     * The worker thread keeps its count in currentValue and its target in currentTemp on this
     * owner.
     */
    public final CpuTemperatureFragment owner;

    public TemperatureUpdater(CpuTemperatureFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.currentTemp = CpuTemperatureFragment.readCpuTemperature();
        // The bound is inclusive and compares an int with a float. A reading of 42.7 gives steps 0
        // through 42, which is 43 posts over about 1.7 s; a reading of 0, or a failed read, gives
        // a single post of 0.
        for (owner.currentValue = 0; owner.currentValue <= owner.currentTemp; owner.currentValue++) {
            // An anonymous Runnable can only capture a final local; reading owner.currentValue
            // inside it would give whatever value the loop has reached by the time it runs.
            final int step = owner.currentValue;
            try {
                // This is always called from the worker thread, so each update is queued for the
                // UI thread rather than run immediately.
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each step shows the value it was posted with, even when it runs late.
                        owner.thermometer.setCurrentTemp(step);
                        owner.tempText.setText(step + (owner.activity.getString(R.string.degree_icon)) + "C");
                        // Below 40 the bands are 5 degrees wide, and 40 or more shares one colour.
                        // For example, step 27 falls in the under-30 band.
                        if (step < 5)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFFAF4C4"));
                        else if (step < 10)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFEFE7A3"));
                        else if (step < 15)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFE6DC89"));

                        else if (step < 20)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFDFD476"));
                        else if (step < 25)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFD8CC62"));
                        else if (step < 30)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFCF861A"));
                        else if (step < 35)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFD88915"));
                        else if (step < 40)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFEA900C"));
                        else
                            owner.thermometer.setInnerColor(Color.parseColor("#FFFB9703"));
                    }
                });
                // The sleep is the only pacing. If it is interrupted, the exception is logged and
                // the loop moves on to the next degree without the rest of the pause.
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
