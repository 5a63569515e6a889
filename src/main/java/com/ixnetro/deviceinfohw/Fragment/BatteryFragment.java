/*
 * Builds the battery rows once from the sticky battery broadcast and binds them to the
 * RecyclerView. It then posts a BatteryUpdateRunnable on the main looper, handing it this fragment
 * and the handler. The public progressBar and batteryLevel fields are set before that post. With
 * no broadcast the list stays empty and batteryLevel keeps its earlier value, zero on a new
 * fragment.
 */
package com.ixnetro.deviceinfohw.Fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnetro.deviceinfohw.R;

import app.adapter.BasicInfoAdapter;
import app.fragment.BaseFragment;
import app.fragment.BatteryUpdateRunnable;
import app.model.InfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the battery state from the last ACTION_BATTERY_CHANGED broadcast, and steps the progress
 * bar up to the charge level.
 */
public class BatteryFragment extends BaseFragment {
    public List<InfoItem> items = new ArrayList<>();
    public BasicInfoAdapter adapter;
    public ProgressBar progressBar;
    public int batteryLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery, container, false);
        activity.headingView.setText("Battery Information");
        progressBar = view.findViewById(R.id.battery_progress);
        RecyclerView recyclerView = view.findViewById(R.id.basicrec);

        items = new ArrayList<>();
        // The broadcast is sticky, so registering no receiver just returns the last one, or null.
        Intent battery = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Converts to a percent with integer division: level 150 on scale 300 gives 50, and 2
            // on 3 gives 66. A missing (-1) or zero scale leaves the raw level as is.
            batteryLevel = scale > 0 ? level * 100 / scale : level;
            items.add(new InfoItem("Level", batteryLevel + "%"));
            items.add(new InfoItem("Status", status(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1))));
            items.add(new InfoItem("Health", health(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))));
            // A missing EXTRA_PLUGGED defaults to 0, which the mapping below shows as Unplugged.
            items.add(new InfoItem("Plugged", plugged(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))));
            // Millivolts and tenths of a degree: 4200 shows "4.2 V" and 315 shows "31.5°C".
            items.add(new InfoItem("Voltage", battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f + " V"));
            items.add(new InfoItem("Temperature", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
                    + getString(R.string.degree_icon) + "C"));
            // If EXTRA_TECHNOLOGY is absent, getStringExtra yields null and the row carries a null
            // value.
            items.add(new InfoItem("Technology", battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BasicInfoAdapter(activity, items);
        recyclerView.setAdapter(adapter);

        // This handler runs on the main looper, so the posted runnable runs on the UI thread.
        // Because onCreateView is itself running there, the runnable runs only after this method
        // returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BatteryUpdateRunnable(this, handler));
        return view;
    }

    /**
     * Maps BatteryManager status codes to labels. Any other code, including -1 for a missing
     * extra, is Unknown.
     */
    private static String status(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL: return "Full";
            default: return "Unknown";
        }
    }

    /**
     * Codes not listed, such as BATTERY_HEALTH_UNKNOWN or -1 for a missing extra, map to Unknown.
     */
    private static String health(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "Failure";
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            default: return "Unknown";
        }
    }

    /**
     * Only exact AC, USB or wireless values are named. Any other value, including 0, shows
     * Unplugged.
     */
    private static String plugged(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC: return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB: return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "Wireless";
            default: return "Unplugged";
        }
    }
}
