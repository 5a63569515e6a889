/*
 * Full-screen callback for the dashboard's interstitial ad. It works with InterstitialLoadCallback
 * through the activity's interstitialAd field. When the ad is shown, it clears that field. When
 * the ad is dismissed, it opens the main screen and requests a replacement, which the load
 * callback stores back in the field.
 */
package app.dashboard.listeners;

import android.util.Log;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdConfig;

public class InterstitialContentCallback extends FullScreenContentCallback {
	private final Dashboard_Activity activity;

	@Override
	public void onAdDismissedFullScreenContent() {
		// Called when fullscreen content is dismissed.
		activity.openMain();
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(activity, AdConfig.interstitialAdUnitId, adRequest, new InterstitialLoadCallback(activity));
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// Called when ad is shown.
		activity.interstitialAd = null;
		Log.d("TAG", "The ad was shown.");
	}

	public InterstitialContentCallback(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
