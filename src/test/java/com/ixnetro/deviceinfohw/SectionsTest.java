/*
 * Robolectric tests of each section Main_Activity shows. Each test sets its shadows before open,
 * because the sections read them while they start. shown puts the heading first and then the
 * visible texts in layout order, and assertRow relies on a value directly following its title.
 * setUp fixes memory at 4 GiB total with 1 GiB free, so the RAM figures read 3 GB used, or 75
 * percent. memory can be called again mid-test to change what later refreshes see.
 */
package com.ixnetro.deviceinfohw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.ixnetro.deviceinfohw.Activities.Main_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import app.fragment.CpuTemperatureFragment;
import app.model.AppInfo;
import app.utils.AppCache;
import app.utils.FragmentHolder;
import app.utils.FragmentHolder.FragmentType;

/** Each section opened as the program opens it: FragmentHolder.current set, then Main_Activity. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    static final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The sections open from the dashboard, behind its installer check.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // 4 GiB total and 1 GiB available: 3 GB used, 75 percent.
        memory(4L << 30, 1L << 30);
    }

    static void memory(long total, long available) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = total;
        memory.availMem = available;
        // A later call replaces the figures, which the CPU test uses to move the RAM arc while the
        // section runs.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    static ActivityController<Main_Activity> open(FragmentType section) {
        // The section is chosen through this static field before Main_Activity is created, since
        // the activity picks its fragment from it.
        FragmentHolder.current = section;
        ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class).setup();
        // A frame later, lists filled after the first layout show their rows too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return controller;
    }

    /** The heading followed by the texts the section shows. */
    static List<String> shown(ActivityController<Main_Activity> controller) {
        Main_Activity main = controller.get();
        List<String> texts = Screens.texts(main.findViewById(R.id.framContainer));
        // The heading goes first, so tests check it at index 0.
        texts.add(0, main.headingView.getText().toString());
        return texts;
    }

    /** Asserts that title is shown with value right after it. */
    static void assertRow(List<String> texts, String title, String value) {
        int at = texts.indexOf(title);
        // The title must be present and followed by at least one more text; the message shows the
        // whole list on failure.
        assertTrue(title + " in " + texts, at >= 0 && at + 1 < texts.size());
        // indexOf finds the first match, so the value checked is the one after the first
        // occurrence of the title.
        assertEquals(title, value, texts.get(at + 1));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void basicInfoShowsTheDevice() {
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 7");

        List<String> texts = shown(open(FragmentType.BasicFragment));

        assertEquals("Basic Info", texts.get(0));
        assertRow(texts, "Manufacturer", "Acme");
        assertRow(texts, "Model", "Phone 7");
        // Robolectric's default screen is 320 wide and 470 high at mdpi, and the row puts the
        // height first.
        assertRow(texts, "Screen Resolution", "470 X 320");
    }

    @Test
    public void systemShowsTheAndroidVersionAndApiLevel() {
        ShadowBuild.setVersionRelease("15");

        List<String> texts = shown(open(FragmentType.SystemFragment));

        assertEquals("System Information", texts.get(0));
        assertRow(texts, "Android Version", "15");
        assertRow(texts, "API Level", "35");
    }

    @Test
    public void sensorsListEachSensorName() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (String name : new String[]{"Accelerometer X1", "Light L2"}) {
            // Both are made as accelerometers; only their names matter to the list.
            Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensor).setName(name);
            shadowOf(sensors).addSensor(sensor);
        }

        List<String> texts = shown(open(FragmentType.SensorsFragment));

        assertEquals("Sensor Information", texts.get(0));
        // Compared as a set because the test does not fix the order.
        assertEquals(Set.of("Accelerometer X1", "Light L2"), Set.copyOf(texts.subList(1, texts.size())));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void socShowsCpuInfoLinesAndRefreshesTheRamArc() throws Exception {
        String firstLine = null;
        // The expected row comes from /proc/cpuinfo itself: its first line that has text after ":
        // ".
        for (String line : Files.readAllLines(new File("/proc/cpuinfo").toPath())) {
            if (line.split(": ").length > 1) {
                firstLine = line;
                break;
            }
        }

        ActivityController<Main_Activity> controller = open(FragmentType.SocFragment);
        List<String> texts = shown(controller);

        assertEquals("CPU Information", texts.get(0));
        assertTrue(texts.contains("System and Apps:  3 GB"));
        assertTrue(texts.contains("Available RAM:  1 GB"));
        assertTrue(texts.contains("Total RAM Space:  4 GB"));
        // Both sides are trimmed because those lines pad the key with tabs before the colon.
        assertRow(texts, firstLine.split(": ")[0].trim(), firstLine.split(": ")[1].trim());

        ArcProgress ram = controller.get().findViewById(R.id.arc_ram);
        // 500 ms lets the RAM refresh run: 3 GB used of 4 is 75.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(75, ram.getProgress());
        // 2 GiB available of 4 brings the arc to 50.
        memory(4L << 30, 2L << 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(50, ram.getProgress());

        // Leaving the section ends the refresh.
        controller.pause().stop().destroy();
        // 3 GiB available would give 25 if the refresh still ran; it must stay at 50.
        memory(4L << 30, 3L << 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(50, ram.getProgress());
    }

    @Test
    public void internetShowsTheWifiConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf(wifi).setLinkSpeed(72);
        FragmentHolder.current = FragmentType.InternetFragment;
        // Built by hand instead of with open, so the wifi info can be set between create and the
        // later steps.
        ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class).create();
        // The section reads the wifi manager of its activity.
        shadowOf((WifiManager) controller.get().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Main_Activity main = controller.start().postCreate(null).resume().visible().get();

        assertEquals("Network details", main.headingView.getText().toString());
        assertEquals("Connected", text(main, R.id.tv_connection_status));
        assertEquals("WiFi", text(main, R.id.tv_data_type));
        assertEquals("WiFi", text(main, R.id.tv_network_type));
        // Compared with the getter rather than "HomeNet", so the expected text takes whatever form
        // that getter returns.
        assertEquals(wifi.getSSID(), text(main, R.id.tv_ssid));
        assertEquals("72 Mbps", text(main, R.id.tv_link_speed));
    }

    @Test
    public void internetWithoutNetworkShowsUnavailable() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Main_Activity main = open(FragmentType.InternetFragment).get();

        assertEquals("Disconnected", text(main, R.id.tv_connection_status));
        assertEquals("Unavailable", text(main, R.id.tv_ip_address));
        assertEquals("Unavailable", text(main, R.id.tv_data_type));
    }

    @Test
    public void memoryShowsRamAndInternalStorage() {
        // With the shadow's 4096-byte blocks, 1000 blocks are 4,096,000 bytes (3.9 MB), 250 free
        // blocks are 1,024,000 bytes (1,000 KB) and the other 750 are 3,072,000 bytes (2.9 MB).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);

        Main_Activity main = open(FragmentType.MemoryFragment).get();

        assertEquals("Storage Information", main.headingView.getText().toString());
        assertEquals("Used\t3 GB", text(main, R.id.tv_used_memory));
        assertEquals("Total\t4 GB", text(main, R.id.tv_total_memory));
        assertEquals(75f, ((DonutProgress) main.findViewById(R.id.donut_ram_usage)).getProgress(), 0f);
        assertEquals("Used\t2.9 MB", text(main, R.id.tv_used_intmemory));
        assertEquals("Free\t1,000 KB", text(main, R.id.tv_free_intmemory));
        assertEquals("Total\t3.9 MB", text(main, R.id.tv_total_intmemory));
        // No external storage has been set up, so its card is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_ext_memory).getVisibility());
    }

    @Test
    public void applicationsListTheSystemApps() {
        // The static app list is emptied so only this app is listed.
        AppCache.systemApps.clear();
        AppCache.systemApps.add(new AppInfo(1, null, "Clock", "com.example.clock"));

        List<String> texts = shown(open(FragmentType.ApplicationFragment));

        // The whole list is compared: one app shows only its name and package.
        assertEquals(List.of("Installed Applications", "Clock", "com.example.clock"), texts);
    }

    @Test
    public void cpuTemperatureShowsTheRowAndCountsTheThermometerUp() throws Exception {
        // Read before opening, so the expected row and the thermometer target come from one
        // reading.
        float temperature = CpuTemperatureFragment.readCpuTemperature();

        ActivityController<Main_Activity> controller = open(FragmentType.CpuTemperatureFragment);
        Main_Activity main = controller.get();
        List<String> texts = shown(controller);
        assertEquals("CPU Temperature Information", texts.get(0));
        assertRow(texts, "CPU Temperature ", temperature + "°C");

        // The thermometer counts to the whole degrees only: 45.6 gives "45°C".
        String target = (int) temperature + "°C";
        // The counting runs on its own thread; 100 rounds of 40 ms cap the wait at about 4 s.
        for (int i = 0; i < 100 && !text(main, R.id.tempreature).equals(target); i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(target, text(main, R.id.tempreature));
    }

    @Test
    public void bluetoothShowsTheAdapterAndFollowsItsState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.setName("Phone");
        shadowOf(adapter).setAddress("00:11:22:33:44:55");
        // A disabled adapter should show Off, offer to turn it on and hide the animation.
        shadowOf(adapter).setEnabled(false);

        ActivityController<Main_Activity> controller = open(FragmentType.bluetooth);
        Main_Activity main = controller.get();
        View animation = main.findViewById(R.id.bluetoothAnimationView);
        Button button = main.findViewById(R.id.bluetoothOnOff);

        assertEquals("Bluetooth", main.headingView.getText().toString());
        assertEquals("Phone", text(main, R.id.tv_bluetooth_name));
        assertEquals("00:11:22:33:44:55", text(main, R.id.tv_bluetooth_address));
        assertEquals("Off", text(main, R.id.tv_bluetooth_state));
        assertEquals("Turn on Bluetooth", button.getText().toString());
        assertEquals(View.GONE, animation.getVisibility());

        button.performClick();
        // The button asks the system through a started-for-result request, and feeding RESULT_OK
        // back shows the animation.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, animation.getVisibility());

        // The state broadcast reaches the section's receiver once the main looper runs.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("On", text(main, R.id.tv_bluetooth_state));

        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)));
        controller.pause().stop().destroy();
        // The receiver is registered while the section is open and must be gone after destroy.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)));
    }

    @Test
    public void bluetoothWithoutAnAdapterShowsOffWithTheButtonDisabled() {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);

        Main_Activity main = open(FragmentType.bluetooth).get();
        Button button = main.findViewById(R.id.bluetoothOnOff);
        assertEquals("Off", text(main, R.id.tv_bluetooth_state));
        assertFalse(button.isEnabled());

        // The result is handed straight to the fragment in the container; with no adapter, even a
        // result must leave the button disabled.
        main.getSupportFragmentManager().findFragmentById(R.id.framContainer).onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(button.isEnabled());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void batteryShowsTheLastBatteryBroadcastAndStepsToItsLevel() {
        // Sticky, so the section gets this broadcast as soon as it registers. Level 40 of scale 50
        // shows as 80%, 4200 mV as 4.2 V and 315 tenths as 31.5°C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));

        ActivityController<Main_Activity> controller = open(FragmentType.BatteryFragment);
        List<String> texts = shown(controller);

        assertEquals("Battery Information", texts.get(0));
        assertRow(texts, "Level", "80%");
        assertRow(texts, "Status", "Charging");
        assertRow(texts, "Health", "Good");
        assertRow(texts, "Plugged", "AC");
        assertRow(texts, "Voltage", "4.2 V");
        assertRow(texts, "Temperature", "31.5°C");
        assertRow(texts, "Technology", "Li-ion");
        // The bar steps up to the level over time; 2 s is enough for it to reach 80.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(80, ((ProgressBar) controller.get().findViewById(R.id.battery_progress)).getProgress());
    }

    @Test
    public void cameraListsEachCamerasCharacteristics() {
        // One back camera with a 4000 × 3000 pixel array, which is 12,000,000 pixels or 12.0 MP.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, new Size(4000, 3000));
        camera.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.38f});
        camera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);

        List<String> texts = shown(open(FragmentType.CameraFragment));

        assertEquals(List.of("Camera Information", "Camera 0", "Back", "Resolution", "4000 X 3000 (12.0 MP)",
                "Focal Lengths", "4.38 mm", "Flash", "Available"), texts);
    }

    @Test
    public void cameraWithoutCamerasShowsNoRows() {
        // Without cameras only the heading is shown.
        assertEquals(List.of("Camera Information"), shown(open(FragmentType.CameraFragment)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-land-xhdpi")
    public void displayShowsResolutionDensityRefreshRateAndOrientation() {
        List<String> texts = shown(open(FragmentType.display));

        assertEquals("Display Information", texts.get(0));
        assertRow(texts, "Resolution", "1280 X 720");
        assertRow(texts, "Density", "320 dpi");
        assertRow(texts, "Refresh Rate", "60.0 Hz");
        assertRow(texts, "Orientation", "Landscape");
    }
}
