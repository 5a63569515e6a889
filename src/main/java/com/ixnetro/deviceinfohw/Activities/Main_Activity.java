/*
 * Hosts the device-information screens in one container. onCreate picks the first fragment from
 * the ordinal of FragmentHolder.current and adds it through showFragment, which other callers can
 * also reach through the static instance. It also asks for camera permission when it is missing
 * and loads a banner. When the ad network string contains "fb", it loads an interstitial that
 * shows as soon as it has loaded. onDestroy clears the static reference and destroys the
 * interstitial.
 */
package com.ixnetro.deviceinfohw.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ixnetro.deviceinfohw.Fragment.BatteryFragment;
import com.ixnetro.deviceinfohw.R;

import app.ads.AdConfig;
import app.fragment.AppListFragment;
import app.fragment.BasicInfoFragment;
import app.fragment.BluetoothFragment;
import app.fragment.CpuInfoFragment;
import app.fragment.CpuTemperatureFragment;
import app.fragment.GpsFragment;
import app.fragment.NetworkFragment;
import app.fragment.SensorsFragment;
import app.fragment.SystemFragment;
import app.fragment.WebcamFragment;
import app.helper.AppHelper;
import app.storage.StorageFragment;
import app.utils.FragmentHolder;
import app.utils.InterstitialAdManager;

public class Main_Activity extends AppCompatActivity {
    /**
     * Holds the most recently created activity, set in onCreate and cleared when it is destroyed.
     * showFragment reads it, so calling showFragment with no live activity throws a
     * NullPointerException.
     */
    public static Main_Activity instance;
    public TextView headingView;
    public InterstitialAdManager adManager;

    /**
     * Replaces whatever is in framContainer with the given fragment and records the change on the
     * back stack. The fragment appears when the committed transaction runs, not when this method
     * returns.
     */
    public static void showFragment(Fragment fragment) {


        FragmentManager fragmentManager = instance.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.framContainer, fragment);
        // Even the first fragment from onCreate is pushed, so the back stack gains one entry per
        // call.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Back ends the activity at once instead of popping the fragment back stack, so the back key
     * never returns to earlier fragments.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        headingView = findViewById(R.id.heading);

        // Set before the switch below, because showFragment reaches the fragment manager through
        // instance.
        instance = this;

        AppHelper.setStatusBarColor(this, R.color.colorPrimary);
        AppHelper.applyWindowFlags(Main_Activity.this);

        // Asks for the camera only when it is not yet granted. The request uses code 2, and the
        // activity carries on without waiting for the answer.
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        }
        adManager = new InterstitialAdManager(this);

        // Unlike the about screen, this banner is requested without checking the network or the ad
        // network string.
        AppHelper.loadBannerAd(this, findViewById(R.id.banner_container), AdConfig.bannerAdUnitId, AdConfig.appKey, getString(R.string.FacebookNativeBannerId));

        // Ordinals 0 to 11 map to the twelve screens in the order below; for example, ordinal 6
        // shows StorageFragment. Any other ordinal leaves the container empty.
        switch (FragmentHolder.current.ordinal()) {
            case 0:
                showFragment(new BasicInfoFragment());
                break;
            case 1:
                showFragment(new SystemFragment());
                break;
            case 2:
                showFragment(new BatteryFragment());
                break;
            case 3:
                showFragment(new SensorsFragment());
                break;
            case 4:
                showFragment(new CpuInfoFragment());
                break;
            case 5:
                showFragment(new NetworkFragment());
                break;
            case 6:
                showFragment(new StorageFragment());
                break;
            case 7:
                showFragment(new AppListFragment());
                break;
            case 8:
                showFragment(new GpsFragment());
                break;
            case 9:
                showFragment(new CpuTemperatureFragment());
                break;
            case 10:
                showFragment(new BluetoothFragment());
                break;
            case 11:
                showFragment(new WebcamFragment());
                break;
        }

        // The interstitial is loaded only for the "fb" network; every other value skips it.
        if (AdConfig.adNetwork.contains("fb")) {
            Log.e("TAG", "FbAds: ");
            adManager.loadAd(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The ready check keeps an ad that is not in a showable state from being
                    // displayed. When the check passes, the ad appears as soon as loading ends.
                    if (adManager.isAdReady()) {
                        adManager.interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets go of this activity and of the interstitial with its listener.
        if (instance == this) instance = null;
        // The ad is destroyed only when it exists.
        if (adManager.interstitialAd != null) adManager.interstitialAd.destroy();
    }
}
