/*
 * A bottom sheet handler that dismisses its dialog, then sets the static FragmentHolder.current to
 * BatteryFragment and calls Dashboard_Activity.onSectionSelected with the held activity.
 */
package app.dashboard.listeners;

import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.utils.FragmentHolder;

public class BatteryClickListener implements View.OnClickListener {
	private final Dashboard_Activity activity;
	private final BottomSheetDialog dialog;

	public BatteryClickListener(Dashboard_Activity activity, BottomSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// This uses the same section value as the dashboard card listener, so both routes lead to
		// the same choice.
		FragmentHolder.current = FragmentHolder.FragmentType.BatteryFragment;
		Dashboard_Activity.onSectionSelected(this.activity);
	}
}
