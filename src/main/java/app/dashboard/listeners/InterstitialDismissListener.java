/*
 * Listens to the dashboard's interstitial, but only dismissal does anything. On dismissal it opens
 * the main screen and then reloads the same mopubInterstitial for the next showing. Load, failure,
 * show and click events are ignored.
 */
package app.dashboard.listeners;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class InterstitialDismissListener implements MoPubInterstitial.InterstitialAdListener {
	private final Dashboard_Activity activity;

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		this.activity.openMain();
		this.activity.mopubInterstitial.load();
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial source) {

	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial source, MoPubErrorCode inErrorCode) {

	}

	@Override
	public void onInterstitialShown(MoPubInterstitial source) {

	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial source) {

	}

	public InterstitialDismissListener(Dashboard_Activity activity) {
		this.activity = activity;
	}
}
