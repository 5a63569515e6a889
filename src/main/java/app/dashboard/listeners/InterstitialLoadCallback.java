/*
 * Receives the result of an interstitial load and keeps it in the activity's shared interstitialAd
 * field. On success the field holds the loaded ad; on failure it is set to null, so a failed
 * reload leaves no earlier ad there.
 */
package app.dashboard.listeners;

import android.util.Log;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
	private final Dashboard_Activity activity;

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		// Handle the error
		Log.i("TAG", loadAdError.getMessage());
		activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd) {
		activity.interstitialAd = interstitialAd;
		Log.i("TAG", "onAdLoaded");
	}

	public InterstitialLoadCallback(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
