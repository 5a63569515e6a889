/*
 * Tests the dashboard screen: the installer check, which closes the screen with a toast unless the
 * Play Store installed the app; the cards, which are filled from shadowed system services and
 * build values; and the download-speed ticker, which samples the received-byte total. Every test
 * sets its shadows before starting the activity, because the cards read them during start-up. The
 * choreographer is paused and AppCache.systemApps is cleared before each test, so only the test
 * moves the clock and the app count starts from zero.
 */
package com.ixnetro.deviceinfohw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixnetro.deviceinfohw.Activities.Dashboard_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.List;

import app.model.AppInfo;
import app.utils.AppCache;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // The app list is static and would otherwise carry apps added by an earlier test into this
        // one's count.
        AppCache.systemApps.clear();
        // The chart's animation frames would move the clock on their own; here only the test does.
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the dashboard up to onResume, without a window whose layout would need frames. */
    private Dashboard_Activity start(String installer) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        return Robolectric.buildActivity(Dashboard_Activity.class).create().start().resume().get();
    }

    private static String text(Dashboard_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(Dashboard_Activity activity, int id) {
        // The drawable remembers the resource it was made from, so icons are compared by their
        // R.drawable id.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void installerCheckRefusesAnyInstallerButThePlayStore() throws Exception {
        // A null installer means no installer is recorded at all; it is refused just like an
        // unknown store.
        for (String installer : new String[]{null, "com.example.otherstore"}) {
            int toasts = ShadowToast.shownToastCount();
            Dashboard_Activity activity = start(installer);

            assertTrue(activity.isFinishing());
            // Toasts add up over the loop, so each start must add exactly one to the count taken
            // before it.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("This app was not installed from an allowed store", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void installerCheckLetsPlayStoreInstallsOn() throws Exception {
        Dashboard_Activity activity = start("com.android.vending");

        assertFalse(activity.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void cardsShowTheDevicesFigures() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1 GiB available gives 3 GB used, which is 75 percent for the gauge
        // checked below.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 45);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
        // Three system apps make the tests card show 3.
        for (String name : new String[]{"a", "b", "c"}) AppCache.systemApps.add(new AppInfo(1, null, name, name));
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");
        ShadowBuild.setVersionRelease("15");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Brightness mode 1, the automatic mode, gives the brightness-on icon.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both location providers off, the location icon shows off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        Dashboard_Activity activity = start("com.android.vending");

        assertEquals("Used\t3 GB", text(activity, R.id.tv_used_memory));
        assertEquals("Free\t 1 GB", text(activity, R.id.tv_free_memory));
        assertEquals("Total\t4 GB", text(activity, R.id.tv_total_memory));
        assertEquals("45", text(activity, R.id.battery_version));
        // No battery broadcast has arrived yet, so the temperature shows as 0.0.
        assertEquals("0.0°C", text(activity, R.id.battery_title));
        assertEquals("1000mah", text(activity, R.id.battery_capacity));
        assertEquals("Acme", text(activity, R.id.device_menufacturer));
        assertEquals("Phone 7", text(activity, R.id.device_model));
        assertEquals("15", text(activity, R.id.device_version));
        assertEquals("3", text(activity, R.id.tests_version));
        // The accelerometer and the light sensor added above make 2.
        assertEquals("2", text(activity, R.id.sensor_version));
        assertEquals(R.drawable.ic_wi_fi_on, icon(activity, R.id.wifi_status));
        assertEquals(R.drawable.ic_marker_off, icon(activity, R.id.location_status));
        assertEquals(R.drawable.ic_brightness_on, icon(activity, R.id.brightness_status));

        // The gauge counts up to the used-RAM percent on its own thread.
        for (int i = 0; i < 100 && !"75".equals(text(activity, R.id.textView2)); i++) {
            // The sleep gives the counting thread time, and idling runs what it posted to the main
            // looper; 100 rounds of 50 ms cap the wait at about 5 s.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("75", text(activity, R.id.textView2));

        // The battery temperature shows once the receiver has it, 2 s after the start.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 315));
        // With the clock under the test's control, idling 2 s reaches the delayed update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("31.5°C", text(activity, R.id.battery_title));
    }

    @Test
    public void wifiShowsOffWithoutWifiHardware() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No wifi network info stands for a device without wifi hardware.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);

        Dashboard_Activity activity = start("com.android.vending");

        assertEquals(R.drawable.ic_wi_fi_off, icon(activity, R.id.wifi_status));
    }

    @Test
    public void speedShowsTheBytesOfEachTickInTextChartAndGauge() throws Exception {
        // The received-byte total the first sample will read.
        ShadowTrafficStats.setTotalRxBytes(1000);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        ActivityController<Dashboard_Activity> controller = Robolectric.buildActivity(Dashboard_Activity.class).create().start().resume();
        Dashboard_Activity activity = controller.get();
        // The first sample is taken off the main thread, so the test waits up to about 2 s for it
        // to see 1000.
        for (int i = 0; i < 100 && activity.getLastRxBytes() != 1000; i++) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 KB/s", text(activity, R.id.textSpeed));

        // 2621440 bytes is 2.5 × 1024 × 1024, so the next 1 s tick shows 2.5 MB/s.
        ShadowTrafficStats.setTotalRxBytes(1000 + 2621440);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("2.5 MB/s", text(activity, R.id.textSpeed));
        // The chart gets one entry with the raw byte count of that tick, and its left axis is
        // raised to fit it.
        ILineDataSet speeds = activity.chart.getData().getDataSetByIndex(0);
        assertEquals(1, speeds.getEntryCount());
        assertEquals(2621440f, speeds.getEntryForIndex(0).y, 0f);
        assertTrue(activity.chart.getAxisLeft().mAxisMaximum >= 2621440f);
        assertEquals("2", text(activity, R.id.textView2));

        // Closing the dashboard ends the ticks.
        controller.pause().stop().destroy();
        ShadowTrafficStats.setTotalRxBytes(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After destroy the change to 5000 is never sampled, so the last reading stays at the
        // total set before.
        assertEquals(1000 + 2621440, activity.getLastRxBytes());
    }
}
