/*
 * Shows a new StyledDialog on each click. The dialog is built with a threshold of zero and an
 * ActivityHolder wrapping the dashboard as its listener.
 */
package app.dashboard.listeners;

import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

import app.utils.ActivityHolder;
import common.helpers.StyledDialog;

public class InfoDialogListener implements View.OnClickListener {
	private final Dashboard_Activity activity;

	@Override
	public void onClick(View v) {
		StyledDialog.Builder builder = new StyledDialog.Builder(activity);
		builder.threshold = 0.0F;
		builder.listener = new ActivityHolder(activity);
		// The dialog is constructed from the builder's own fields, so its context comes from the
		// builder.
		StyledDialog styledDialog = new StyledDialog(builder.context, builder);

		styledDialog.show();
	}

	public InfoDialogListener(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
