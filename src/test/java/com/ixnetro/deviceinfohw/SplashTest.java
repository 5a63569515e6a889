/*
 * Robolectric tests that start the app through its launcher intent and check what the splash step
 * leaves behind. Before each test two fake packages are installed, one flagged FLAG_SYSTEM and one
 * with no flags, so the installed apps should split into one entry in AppCache.systemApps and one
 * in AppCache.userApps. One test checks that the Intent started after the splash targets
 * Dashboard_Activity and that the split is right. The other checks that launching overwrites the
 * static AdConfig fields with "fb" and "YOUR_APP_KEY".
 */
package com.ixnetro.deviceinfohw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;
import com.ixnetro.deviceinfohw.Activities.Splash_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdConfig;
import app.model.AppInfo;
import app.utils.AppCache;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        install("com.example.clock", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.notes", 0);
    }

    /**
     * The flags value alone decides the side: FLAG_SYSTEM puts the package on the system side, and
     * 0 puts it on the user side.
     */
    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent launch() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails early if the manifest's launcher entry stops being Splash_Activity. If the
        // app had no launcher activity, launcher would be null and this line would throw.
        assertEquals(Splash_Activity.class.getName(), launcher.getComponent().getClassName());
        Screens.start(launcher);
        return Screens.nextStarted();
    }

    private static boolean holds(java.util.List<AppInfo> apps, String packageName) {
        // This is a linear scan by packageName that returns false for an empty list. A null list
        // throws here, as a for-each loop over null does.
        for (AppInfo app : apps) if (app.packageName.equals(packageName)) return true;
        return false;
    }

    @Test
    public void launcherSplashSortsInstalledAppsThenOpensDashboard() throws Exception {
        Intent next = launch();

        assertEquals(Dashboard_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(holds(AppCache.systemApps, "com.example.clock"));
        assertTrue(holds(AppCache.userApps, "com.example.notes"));
        // This guards against a package landing in both lists, or in the wrong one.
        assertTrue(!holds(AppCache.systemApps, "com.example.notes") && !holds(AppCache.userApps, "com.example.clock"));
    }

    @Test
    public void remoteConfigDefaultsReachAdConfig() throws Exception {
        // The "none" sentinels mean a pass can only come from launch() writing these static
        // fields, not from values left over from earlier code.
        AdConfig.adNetwork = "none";
        AdConfig.appKey = "none";

        launch();

        assertEquals("fb", AdConfig.adNetwork);
        assertEquals("YOUR_APP_KEY", AdConfig.appKey);
    }
}
