/*
 * Fills a LinearLayout with one ad view in response to native banner ad events. When the
 * NativeBannerAd given at construction loads, it is rendered with the HEIGHT_100 template. When
 * loading fails, or a load event arrives for any other ad, an AdMob banner is built with the
 * stored unit id, requested and added instead. Each path clears the container before adding, so
 * this listener leaves one ad view in it per event.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows the native banner once it has loaded; otherwise falls back to an AdMob banner.
 */
public class NativeBannerAdListener implements NativeAdListener {
    public final LinearLayout container;
    public final Context context;
    /**
     * AdMob unit id used only for the fallback banner, not for the native ad.
     */
    public final String adUnitId;
    public final NativeBannerAd nativeAd;

    public NativeBannerAdListener(LinearLayout container,Context context,String adUnitId, NativeBannerAd nativeAd){
         this.container=container;
         this.context=context;
         this.adUnitId=adUnitId;
         this.nativeAd=nativeAd;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Clearing first makes the fallback banner replace whatever the container held instead of
        // sitting beside it.
        container.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(new AdRequest.Builder().build());

        container.addView(adView);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        View adView;
        // This is a reference comparison: only an event for the exact NativeBannerAd passed to the
        // constructor renders it, and a null nativeAd or any other ad takes the banner branch.
        if (nativeAd != null && nativeAd == ad) {
            container.removeAllViews();
            adView = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_100);
        }else{
            container.removeAllViews();
            adView = new AdView(context);
            ((AdView) adView).setAdSize(AdSize.BANNER);
            ((AdView) adView).setAdUnitId(adUnitId);
            ((AdView) adView).loadAd(new AdRequest.Builder().build());
        }
        container.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
