/*
 * Walks the app from its launch intent through each activity the previous one starts, printing the
 * visible texts of each screen, any toast it raised and whether it closed itself.
 */
package com.ixnetro.deviceinfohw;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as a launcher does and prints what each screen shows (run it with
 * mvn -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int toastsShown = 0;
        // The walk ends when Screens.nextStarted finds no started activity within its wait.
        while (intent != null) {
            Activity activity = Screens.start(intent);
            intent = Screens.nextStarted();
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            // Comparing with the count seen before this screen means a toast is printed only for
            // the screen that raised it.
            if (ShadowToast.shownToastCount() > toastsShown) {
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            toastsShown = ShadowToast.shownToastCount();
            if (activity.isFinishing()) System.out.println("   (closed)");
        }
    }
}
