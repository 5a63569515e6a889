package app.fragment;

import android.graphics.Color;

import com.ixnetro.deviceinfohw.R;
import com.ixnetro.deviceinfohw.views.Thermometer;

/**
 * Counts the thermometer up from 0 to the current CPU temperature, one degree every 40 ms.
 */
public class TemperatureUpdater extends Thread {
    /**
     * The worker thread and the UI runnables share currentValue and currentTemp through this
     * owner.
     */
    public final CpuTemperatureFragment owner;

    public TemperatureUpdater(CpuTemperatureFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The target is read once, before counting starts; later temperature changes are not
        // followed during this run.
        owner.currentTemp = CpuTemperatureFragment.readCpuTemperature();
        // A fractional temperature is cut off at the top, e.g. 41.7 counts 0 through 41.
        for (owner.currentValue = 0; owner.currentValue <= owner.currentTemp; owner.currentValue++) {
            try {
                // Views may only be touched on the UI thread, so each step is posted there.
                owner.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // currentValue is read when the runnable runs, not when it was posted, so
                        // a later step may be shown.
                        owner.thermometer.setCurrentTemp(owner.currentValue);
                        owner.tempText.setText(owner.currentValue + (owner.activity.getString(R.string.degree_icon)) + "C");
                        // The fill colour changes in 5-degree bands; 40 and above all share the
                        // last colour.
                        if (owner.currentValue < 5)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFFAF4C4"));
                        else if (owner.currentValue < 10)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFEFE7A3"));
                        else if (owner.currentValue < 15)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFE6DC89"));

                        else if (owner.currentValue < 20)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFDFD476"));
                        else if (owner.currentValue < 25)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFD8CC62"));
                        else if (owner.currentValue < 30)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFCF861A"));
                        else if (owner.currentValue < 35)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFD88915"));
                        else if (owner.currentValue < 40)
                            owner.thermometer.setInnerColor(Color.parseColor("#FFEA900C"));
                        else
                            owner.thermometer.setInnerColor(Color.parseColor("#FFFB9703"));
                    }
                });
                // At 40 ms per degree, a 45-degree reading takes about 1.8 s to reach.
                Thread.sleep(40);
                // The count stops at the last whole degree, so a step that runs late never shows
                // one degree past the reading.
                if (owner.currentValue + 1 > owner.currentTemp) break;
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps counting.
                e.printStackTrace();
            }
        }
    }
}
