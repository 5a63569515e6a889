/*
 * Switches the dashboard to the Bluetooth section when its bottom-sheet card is tapped. It closes
 * the sheet, then records the choice in the shared FragmentHolder.current, then notifies the
 * activity.
 */
package app.dashboard.listeners;

import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.utils.FragmentHolder;

public class BluetoothClickListener implements View.OnClickListener {
	private final Dashboard_Activity activity;
	private final BottomSheetDialog dialog;

	public BluetoothClickListener(Dashboard_Activity activity, BottomSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Set before onSectionSelected so the new value is already in place when that call runs.
		FragmentHolder.current = FragmentHolder.FragmentType.bluetooth;
		Dashboard_Activity.onSectionSelected(this.activity);
	}
}
