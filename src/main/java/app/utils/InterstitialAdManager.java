/*
 * Holds one interstitial ad at a time for a given Context. loadAd replaces it with a new ad that
 * uses the id from string resources and attaches the caller's listener. isAdReady reports whether
 * that current ad can be shown.
 */
package app.utils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixnetro.deviceinfohw.R;

public class InterstitialAdManager {

    public Context context;
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context){
        this.context=context;
    }

    public boolean isAdReady(){
        // Each check covers a case that gives false: no ad before the first loadAd, an ad still
        // loading, or an ad invalidated after it loaded.
        if(interstitialAd!=null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()){
            return true;
        }else
            return false;
    }

    public void loadAd(InterstitialAdListener listener){
        interstitialAd = new InterstitialAd(context, context.getString(R.string.FacebookInterstitialId));
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

}
