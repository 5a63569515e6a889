/*
 * Starts loading the dashboard's ads only after the ad SDK reports that initialization has
 * finished: first a banner into the banner container, then the activity's shared interstitial.
 */
package app.dashboard.listeners;

import android.widget.LinearLayout;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.R;
import com.mopub.common.SdkInitializationListener;

import app.ads.AdConfig;
import app.helper.AppHelper;

public class AdSdkInitListener implements SdkInitializationListener {
	private final Dashboard_Activity activity;

	@Override
	public void onInitializationFinished() {
		AppHelper.loadBannerAd(this.activity, (LinearLayout) this.activity.findViewById(R.id.banner_container), AdConfig.bannerAdUnitId, AdConfig.appKey, activity.getString(R.string.FacebookNativeBannerId));
		// Preloads the interstitial so it can be ready before it is needed. Later reloads happen
		// in InterstitialDismissListener after each dismissal.
		this.activity.mopubInterstitial.load();
	}

	public AdSdkInitListener(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
