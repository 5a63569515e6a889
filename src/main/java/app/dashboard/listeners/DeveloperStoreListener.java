/*
 * Opens the developer's store page. It fires a view intent whose URL ends with the developer id
 * read from a string resource.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;

public class DeveloperStoreListener implements View.OnClickListener {
	private final Dashboard_Activity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_play_store_id)));
		// startActivity throws ActivityNotFoundException when no installed app can handle the URL.
		activity.startActivity(intent);
	}

	public DeveloperStoreListener(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
