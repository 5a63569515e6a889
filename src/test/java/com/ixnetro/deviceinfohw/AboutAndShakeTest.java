/*
 * Robolectric tests of the about screen and the shake screen. The about test reads the screen's
 * fixed texts and checks that the rate row starts a view intent for the app's store listing. The
 * shake test feeds fake accelerometer events with chosen timestamps, so each shake either flips
 * the colour between green and red and shows a toast, or comes too soon after the last one and is
 * ignored.
 */
package com.ixnetro.deviceinfohw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.ixnetro.deviceinfohw.Activities.About_Activity;
import com.ixnetro.deviceinfohw.Activities.SensorTesting_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAndShakeTest {

    @Before
    public void installFromThePlayStore() {
        // Both screens open from the dashboard, behind its installer check.
        Application app = RuntimeEnvironment.getApplication();
        // The installer is recorded as the Play Store package so that check lets the screens
        // start.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
    }

    @Test
    public void aboutShowsTheStudioAndItsRowsOpenTheListing() {
        About_Activity about = Robolectric.setupActivity(About_Activity.class);

        assertEquals("Example Studio", about.companyView.getText().toString());
        assertEquals("contact@studio.example", about.emailView.getText().toString());
        assertEquals("https://www.studio.example/", about.websiteView.getText().toString());
        // The version is read through SectionsTest's shared text helper.
        assertEquals("1.4", SectionsTest.text(about, R.id.version));
        about.rateLayout.performClick();
        // The rate row opens no dialog; it starts the listing as the next activity.
        Intent listing = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.ixnetro.deviceinfohw", listing.getDataString());
    }

    private static void shake(SensorManager sensors, Sensor accelerometer, long timestamp) {
        // (0, 0, 1.5 g) squared is 2.25 g squared, past the threshold of twice g squared.
        SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 1.5f * SensorManager.GRAVITY_EARTH})
                .setTimestamp(timestamp).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    private static int colour(SensorTesting_Activity activity) {
        return ((ColorDrawable) activity.colorView.getBackground()).getColor();
    }

    @Test
    public void shakesFlipTheColourButNotTooSoonAfterEachOther() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the activity is set up, so the activity can register for it
        // while it starts, which the next assertion confirms.
        shadowOf(sensors).addSensor(accelerometer);
        SensorTesting_Activity activity = Robolectric.setupActivity(SensorTesting_Activity.class);
        assertTrue(shadowOf(sensors).hasListener(activity, accelerometer));
        assertEquals(Color.GREEN, colour(activity));
        // Event timestamps are nanoseconds since boot.
        long start = SystemClock.elapsedRealtimeNanos();

        // The first shake, 1 s after now, turns green to red and shows one toast.
        shake(sensors, accelerometer, start + 1_000_000_000L);
        assertEquals(Color.RED, colour(activity));
        assertEquals("Device was shuffed", ShadowToast.getTextOfLatestToast());

        // Only 100 ms after the accepted shake: the colour stays red and no second toast appears.
        shake(sensors, accelerometer, start + 1_100_000_000L);
        assertEquals(Color.RED, colour(activity));
        assertEquals(1, ShadowToast.shownToastCount());

        // 300 ms after the accepted shake this one counts again, flipping back to green with a
        // second toast; the test pins only that 100 ms is too soon.
        shake(sensors, accelerometer, start + 1_300_000_000L);
        assertEquals(Color.GREEN, colour(activity));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
