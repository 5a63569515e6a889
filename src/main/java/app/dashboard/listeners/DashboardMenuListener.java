/*
 * Opens the dashboard's section menu. Each click builds a new bottom sheet from
 * dashboard_bottomsheet, looks up its twelve cards and gives each one a listener. Every listener
 * receives the same dialog, so the chosen card can dismiss the sheet before switching sections.
 * Nothing is kept between clicks: each click creates a fresh dialog and fresh listeners.
 */
package app.dashboard.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DashboardMenuListener implements View.OnClickListener {
    private final Dashboard_Activity activity;

    public DashboardMenuListener(Dashboard_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // show options in bottom sheet

        BottomSheetDialog dialog = new BottomSheetDialog(activity, 0);

        // The layout must be set before the lookups below, because the dialog's findViewById
        // searches only its content view.
        dialog.setContentView(R.layout.dashboard_bottomsheet);

        // Each of these ids must exist in dashboard_bottomsheet. A missing one returns null here,
        // and the setOnClickListener call below then throws a NullPointerException.
        CardView basicCard = dialog.findViewById(R.id.basic);
        CardView sysCard = dialog.findViewById(R.id.system);
        CardView battCard = dialog.findViewById(R.id.battery);
        CardView sensorCard = dialog.findViewById(R.id.sensor);
        CardView socCard = dialog.findViewById(R.id.soc);
        CardView InternetCard = dialog.findViewById(R.id.internet);
        CardView RAMCard = dialog.findViewById(R.id.memory);
        CardView appsCard = dialog.findViewById(R.id.application);
        CardView cameraCard = dialog.findViewById(R.id.camera);
        CardView thermlCard = dialog.findViewById(R.id.tempreature);
        CardView bluetoothCard = dialog.findViewById(R.id.bluetooth);
        CardView displayCard = dialog.findViewById(R.id.display);

        displayCard.setOnClickListener(new DisplayClickListener(activity, dialog));
        bluetoothCard.setOnClickListener(new BluetoothClickListener(activity, dialog));
        basicCard.setOnClickListener(new BasicInfoClickListener(activity, dialog));
        sysCard.setOnClickListener(new SystemClickListener(activity, dialog));
        battCard.setOnClickListener(new BatteryClickListener(activity, dialog));
        sensorCard.setOnClickListener(new SensorClickListener(activity, dialog));
        socCard.setOnClickListener(new SocClickListener(activity, dialog));
        InternetCard.setOnClickListener(new InternetClickListener(activity, dialog));
        RAMCard.setOnClickListener(new MemoryClickListener(activity, dialog));
        appsCard.setOnClickListener(new ApplicationClickListener(activity, dialog));
        cameraCard.setOnClickListener(new CameraClickListener(activity, dialog));
        thermlCard.setOnClickListener(new TemperatureClickListener(activity, dialog));

        // Shown only after every card has a listener, so no card can be tapped while unwired.
        dialog.show();
    }
}
