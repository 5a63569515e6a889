/*
 * Prepares shared state before the dashboard opens. On one background thread it starts Firebase,
 * configures and fetches Remote Config with a RemoteConfigListener for the result, and fills
 * AppCache with every installed application. It then starts Dashboard_Activity and finishes.
 * Because both tasks share one single-thread executor, the dashboard starts only after the app
 * lists are complete, though the Remote Config fetch itself is asynchronous and may still be
 * running.
 */
package com.ixnetro.deviceinfohw.Activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetro.deviceinfohw.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.ads.RemoteConfigListener;
import app.helper.AppHelper;
import app.model.AppInfo;
import app.utils.AppCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Splash_Activity  extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppHelper.setStatusBarColor(this, R.color.color_grey_back);
        AppHelper.applyWindowFlags(this);

        // A single thread runs the submitted tasks one at a time in submission order, which is
        // what makes the launch wait for the app scan.
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.submit(new Runnable() {
            @Override
            public void run() {


                FirebaseApp.initializeApp(Splash_Activity.this);

                AppHelper.remoteConfig = FirebaseRemoteConfig.getInstance();
                // A minimum fetch interval of zero means fetches are not throttled, so each one
                // can go to the server instead of using cached values.
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
                AppHelper.remoteConfig.setConfigSettingsAsync(configSettings);
                // Defaults from the XML resource apply to each key until a fetched value is
                // activated.
                AppHelper.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                AppHelper.remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(Splash_Activity.this, new RemoteConfigListener());

                // Split the installed apps into system apps (type 1) and user apps (type 2)
                AppCache.systemApps.clear();
                // Both lists are cleared first, so running the splash again rebuilds them instead
                // of adding duplicates.
                AppCache.userApps.clear();
                PackageManager packageManager = Splash_Activity.this.getPackageManager();
                for (ApplicationInfo info : packageManager.getInstalledApplications(PackageManager.GET_META_DATA | PackageManager.GET_SHARED_LIBRARY_FILES)) {
                    // An app counts as a system app only when FLAG_SYSTEM is set in its flags.
                    // Icons and labels are loaded for every app during the scan, so its duration
                    // grows with the number of installed apps.
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                        Drawable icon = packageManager.getApplicationIcon(info);
                        AppCache.systemApps.add(new AppInfo(1, icon,
                                packageManager.getApplicationLabel(info).toString(), info.packageName));
                    } else {
                        Drawable icon = packageManager.getApplicationIcon(info);
                        AppCache.userApps.add(new AppInfo(2, icon,
                                packageManager.getApplicationLabel(info).toString(), info.packageName));
                    }
                }

            }
        });

        // Queued behind the first task, this runs only after the app scan returns. If the scan
        // throws, submit captures the exception in its future, and this task still runs.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash_Activity.this, Dashboard_Activity.class);
                startActivity(intent);
                finish();

            }
        });
        // The queued tasks still run; the worker thread ends after the last one.
        executor.shutdown();
    }


}
