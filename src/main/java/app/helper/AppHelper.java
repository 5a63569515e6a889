/*
 * Static helpers called straight from activities: status bar styling, banner loading and a
 * connectivity check. It also holds the app-wide FirebaseRemoteConfig in a static field, which is
 * null until something assigns it. No helper keeps any state of its own.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeBannerAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.NativeBannerAdListener;

/**
 * Window, banner and network helpers shared by the activities.
 */
public class AppHelper {

    /**
     * Set up by the splash screen; ConfigHandler reads the ad settings from it.
     */
    public static FirebaseRemoteConfig remoteConfig;

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id resolved through ContextCompat, not a packed ARGB
        // value. A raw colour passed here fails the resource lookup.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Lets the window draw the status bar background, so the colour set above shows.
     */
    public static void applyWindowFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Loads the Facebook native banner into container; NativeBannerAdListener falls back to an
     * AdMob banner with bannerAdUnitId when it fails.
     */
    public static void loadBannerAd(Activity activity, LinearLayout container, String bannerAdUnitId, String appKey, String facebookNativeBannerId) {
        // Each call creates a new ad object and also hands it to the listener along with the
        // container and the AdMob unit id.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, facebookNativeBannerId);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
                .withAdListener(new NativeBannerAdListener(container, activity, bannerAdUnitId, nativeBannerAd))
                .build());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline. A network that exists but is still connecting also returns false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
