/*
 * Builds a dashboard screen of device facts: memory, battery level, temperature and capacity,
 * make, model and Android version, Wi-Fi, location and brightness icons, and sensor and app
 * counts. Most of these are read once in onCreate. At start it runs an installer check through
 * PiracyChecker. Only when the app was installed by one of two listed store packages does it set
 * up banner and interstitial ads for the network named in AdConfig. Card clicks go to listener
 * classes that receive the activity, and showAd either shows a ready interstitial or falls back to
 * openMain. A runnable samples received bytes every second, updates textSpeed and passes each
 * delta to addEntry for the line chart; onDestroy stops it, unregisters the battery receiver and
 * tears the checker down.
 */
package com.ixnetro.deviceinfohw.Activities

import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.ixnetro.deviceinfohw.R
import com.ixnetro.deviceinfohw.views.CustomGauge
import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.`PiracyChecker$callback$1`
import com.github.javiersantos.piracychecker.`PiracyChecker$callback$2`
import com.github.javiersantos.piracychecker.`PiracyChecker$callback$3`
import com.github.javiersantos.piracychecker.`PiracyChecker$start$1`
import com.github.javiersantos.piracychecker.enums.Display
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.zzbex
import com.google.android.gms.internal.ads.zzbhr
import com.google.android.gms.internal.ads.zzbhv
import com.google.android.gms.internal.ads.zzbip
import com.google.android.gms.internal.ads.zzbjn
import com.google.android.gms.internal.ads.zzbva
import com.google.android.gms.internal.ads.zzbve
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.mobileads.MoPubInterstitial

import androidx.appcompat.app.AppCompatActivity

import app.ads.AdConfig
import app.helper.AppHelper
import app.dashboard.listeners.AboutClickListener
import app.dashboard.listeners.AdSdkInitListener
import app.dashboard.listeners.BatteryCardClickListener
import app.dashboard.listeners.CardAndroidInfoClickListener
import app.dashboard.listeners.DashboardMenuListener
import app.dashboard.listeners.DelayedStartRunnable
import app.dashboard.listeners.DeveloperStoreListener
import app.dashboard.listeners.GaugeAnimationThread
import app.dashboard.listeners.InfoDialogListener
import app.dashboard.listeners.InstalledAppsClickListener
import app.dashboard.listeners.InterstitialContentCallback
import app.dashboard.listeners.InterstitialDismissListener
import app.dashboard.listeners.InterstitialLoadCallback
import app.dashboard.listeners.SensorCardClickListener
import app.dashboard.listeners.ShareAppClickListener
import app.dashboard.listeners.SpeedEntryTask
import app.utils.AppCache

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Arrays

import kotlin.math.log10
import kotlin.math.pow

/**
 * Activity behind the dashboard screen. Its public fields and methods are reached by the listener
 * classes in app.dashboard.listeners, which all take this activity in their constructors.
 */
class Dashboard_Activity : AppCompatActivity() {

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        /**
         * Opens the section in FragmentHolder.current, after an interstitial when one is loaded.
         */
        @JvmStatic
        fun onSectionSelected(activity: Dashboard_Activity) = activity.showAd()
    }

    /**
     * Memory labels set once in onCreate from ActivityManager.MemoryInfo and not refreshed
     * afterwards.
     */
    lateinit var usedMemoryText: TextView
    lateinit var freeMemoryText: TextView
    lateinit var totalMemoryText: TextView

    /**
     * Kept so that onDestroy can tear down the same checker that onCreate started.
     */
    var piracyChecker: PiracyChecker? = null

    // Ad vars
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * Created only for the listed installers. showAd uses it only when AdConfig.adNetwork selects
     * "mp" and the ad reports isReady.
     */
    @JvmField var mopubInterstitial: MoPubInterstitial? = null
    /**
     * Steps run in a fixed order: installer check, view and listener wiring, ad setup, one-time
     * readings, then the chart and the speed sampler. The battery receiver must be registered
     * before the temperature is read, and chart must be assigned before speedRunnable first
     * reaches addEntry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        AdSettings.addTestDevice("TEST_DEVICE_ID")

        // Installer check: only Google Play installs are allowed
        val checker = PiracyChecker(this)
        // Google Play is the only installer given to the checker, so the loop below gathers names
        // from this single entry.
        checker.h.addAll(listOf(InstallerID.GOOGLE_PLAY))
        checker.e = true
        checker.f = true
        checker.a = Display.ACTIVITY
        piracyChecker = checker

        // Callbacks are built only when none are set yet. All three wrap one start object made
        // from this checker, so an earlier setup is not overwritten.
        if (checker.j == null && checker.k == null) {
            val startCallbacks = `PiracyChecker$start$1`(checker)
            checker.j = `PiracyChecker$callback$1`(startCallbacks)
            checker.k = `PiracyChecker$callback$2`(startCallbacks)
            checker.l = `PiracyChecker$callback$3`(startCallbacks)
        }
        val installerValid: Boolean
        // An empty installer list passes the check at once. A null checker context fails it.
        if (checker.h.isNotEmpty()) {
            val checkerContext = checker.n
            if (checkerContext != null) {
                val validInstallers = ArrayList<String>()
                val installer = checkerContext.packageManager.getInstallerPackageName(checkerContext.packageName)
                for (installerId in checker.h) {
                    // A string containing "|" is split into several names. For example, "a|b|"
                    // gives "a", "b", "" and dropLastWhile removes the trailing empty piece, which
                    // leaves [a, b].
                    val installerNames = if (installerId.o.contains("|")) {
                        ArrayList(listOf(*installerId.o.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()))
                    } else {
                        ArrayList(listOf(installerId.o))
                    }
                    validInstallers.addAll(installerNames)
                }
                // A null installer (no installer recorded for this package) never matches, so the
                // check fails.
                installerValid = installer != null && validInstallers.contains(installer)
            } else {
                installerValid = false
            }
        } else {
            installerValid = true
        }
        if (!installerValid) {
            // Failure goes to the callback stored above, with INVALID_INSTALLER_ID and no extra
            // data. Success passes true to the checker instead.
            checker.k?.a(PiracyCheckerError.INVALID_INSTALLER_ID, null)
        } else {
            checker.b(true)
        }


        speedText = findViewById(R.id.textSpeed)
        typeface = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
        typeface = Typeface.createFromAsset(assets, "OpenSans-Light.ttf")
        // Must exist and be registered before the battery title further down reads
        // batteryTemperature from it.
        batteryReceiver = BluetoothStateReceiver()
        AppHelper.setStatusBarColor(this, R.color.colorPrimary)
        // BATTERY_CHANGED is a sticky broadcast: registering returns the last battery state at
        // once, and the receiver gets it and later changes.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.let { batteryReceiver.onReceive(this, it) }
        AppHelper.applyWindowFlags(this)

        val cardAndroidInfo = findViewById<CardView>(R.id.card_android_info)
        // Each listener gets this activity so it can act on it. What happens on click is defined
        // in the listener class.
        cardAndroidInfo.setOnClickListener(CardAndroidInfoClickListener(this))
        // Display memory status

        usedMemoryText = findViewById(R.id.tv_used_memory)
        freeMemoryText = findViewById(R.id.tv_free_memory)
        totalMemoryText = findViewById(R.id.tv_total_memory)
        val batteryCard = findViewById<CardView>(R.id.card_battery_info)
        val sensorCard = findViewById<CardView>(R.id.card_sensor)
        val installedAppsCard = findViewById<CardView>(R.id.card_installed_apps)
        val mi = ActivityManager.MemoryInfo()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        val totalMemory = mi.totalMem
        val free = mi.availMem

        // Used is total minus available. Example: total 4,294,967,296 and available 1,610,612,736
        // show "2.5 GB" used, "1.5 GB" free and "4 GB" total.
        usedMemoryText.text = getString(R.string.used_memory) + "\t" + formatSize(totalMemory - free)
        freeMemoryText.text = getString(R.string.free) + "\t " + formatSize(free)
        totalMemoryText.text = getString(R.string.total) + "\t" + formatSize(totalMemory)
        batteryCard.setOnClickListener(BatteryCardClickListener(this))
        sensorCard.setOnClickListener(SensorCardClickListener(this))
        installedAppsCard.setOnClickListener(InstalledAppsClickListener(this));
        val dashboard = findViewById<CardView>(R.id.dashboard)
        dashboard.setOnClickListener(DashboardMenuListener(this))
        val shareApp = findViewById<CardView>(R.id.share_app)
        shareApp.setOnClickListener(ShareAppClickListener(this))
        val moreApps = findViewById<CardView>(R.id.more_apps)
        moreApps.setOnClickListener(DeveloperStoreListener(this))
        val rating = findViewById<CardView>(R.id.play_rating)
        rating.setOnClickListener(InfoDialogListener(this))
        val about = findViewById<CardView>(R.id.about_app)
        about.setOnClickListener(AboutClickListener(this))


        // Ads are set up only when the installer package is one of these two. For any other or
        // null installer, interstitialAd and mopubInterstitial stay null, so showAd goes straight
        // to openMain.
        val listInstallers = ArrayList(Arrays.asList("com.android.vending", "com.google.android.feedback"))
        val installerPackageName = packageManager.getInstallerPackageName(packageName)

        if (installerPackageName != null && listInstallers.contains(installerPackageName)) {
            // Load Interstitial ad
            mopubInterstitial = MoPubInterstitial(this, AdConfig.secondaryAppKey)
            AudienceNetworkAds.initialize(this)
            // The "ad" test comes first, so a value that contains both "ad" and "mp" takes this
            // branch.
            if (AdConfig.adNetwork.contains("ad")) {
                // Initialize the Google Mobile Ads SDK
                val settingManager = zzbhv.a()
                // Flags are checked and set under the lock before any work is done. Once the first
                // flag is set, later passes skip the whole block, for example when the activity is
                // recreated.
                synchronized(settingManager.b) {
                    if (!settingManager.d && !settingManager.e) {
                        settingManager.d = true
                        try {
                            if (zzbva.b == null) {
                                zzbva.b = zzbva()
                            }
                            zzbva.b.a(this, null)
                            settingManager.c(this)
                            settingManager.c.h4(zzbve())
                            settingManager.c.c()
                            settingManager.c.p2(null, ObjectWrapper.wrap<Any?>(null))
                            val requestConfiguration = settingManager.f
                            // The request configuration is sent only when at least one of its two
                            // values is not -1. Its RemoteException is caught separately, so a
                            // failure there does not stop the steps that follow.
                            if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                                try {
                                    settingManager.c.n4(zzbip(requestConfiguration))
                                } catch (e: RemoteException) {
                                    Log.e("Ads", "Unable to set request configuration parcel.", e)
                                }
                            }
                            zzbjn.a(this)
                            val initializationFlag = zzbjn.i3
                            if (!zzbex.d.c.a(initializationFlag) && !settingManager.b().endsWith("0")) {
                                Log.i("Ads", "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                                settingManager.g = zzbhr(settingManager)
                            }
                        } catch (e: RemoteException) {
                            Log.w("Ads", "MobileAdsSettingManager initialization failed", e)
                        }
                    }
                }

                AppHelper.loadBannerAd(
                    this,
                    findViewById<LinearLayout>(R.id.banner_container),
                    AdConfig.bannerAdUnitId,
                    AdConfig.appKey,
                    getString(R.string.FacebookNativeBannerId)
                )

                val adRequest = AdRequest.Builder().build()
                // interstitialAd starts as null and is read only when showAd runs. A click before
                // it has been assigned skips the ad.
                InterstitialAd.load(
                    this,
                    AdConfig.interstitialAdUnitId,
                    adRequest,
                    InterstitialLoadCallback(this)
                )

            } else if (AdConfig.adNetwork.contains("mp")) {
                MoPub.initializeSdk(
                    this,
                    SdkConfiguration.Builder("").build(),
                    AdSdkInitListener(this)
                )
            } else {
             // Any other network value loads only the banner. No interstitial is prepared, so
             // showAd always calls openMain.
             AppHelper.loadBannerAd(this, findViewById<LinearLayout>(R.id.banner_container), AdConfig.bannerAdUnitId, AdConfig.appKey, getString(R.string.FacebookNativeBannerId))
            }
        }
        // Display gauge  progress
        val ramUsed: Double = ramUsedPercent()

        val gaugeText = findViewById<TextView>(R.id.textView2)
        val gauge1 = findViewById<CustomGauge>(R.id.gauge1);
        gauge1.setPointStartColor(resources.getColor(R.color.colorPrimary));
        // The gauge runs from 0 to 100, matching the percentage returned by ramUsedPercent, and
        // starts at 0 before the thread receives the target.
        gauge1.setEndValue(100);
        gauge1.setValue(0);

        val thread = GaugeAnimationThread(this, ramUsed, gauge1, gaugeText);
        thread.start();

        // Display battery version
        val percentage = batteryLevel()
        val textViewBatteryVersion = findViewById<TextView>(R.id.battery_version)
        // This shows the bare number returned by batteryLevel, with no percent sign.
        textViewBatteryVersion.text = "" + percentage

        // Display battery title
        val textViewBatteryTitle = findViewById<TextView>(R.id.battery_title)
        // The temperature is reported in tenths of a degree Celsius, so 315 shows as "31.5°C".
        // It reads 0 when there is no battery state yet.
        val temperature = batteryReceiver.batteryTemperature / 10f
        textViewBatteryTitle.text = temperature.toString() + getString(R.string.degree_icon) + "C"

        // Display battery capacity
        var batteryCapacity: Double = 0.0
        val textViewBatteryCapacity = findViewById<TextView>(R.id.battery_capacity)
        val mPowerProfile: Any
        val POWER_PROFILE_CLASS: String = "com.android.internal.os.PowerProfile"

        // PowerProfile is a hidden platform class reached by reflection. Any failure, including a
        // missing class or method, leaves batteryCapacity at 0 and shows "0mah".
        try {


            mPowerProfile = Class.forName(POWER_PROFILE_CLASS)
                .getConstructor(Context::class.java)
                .newInstance(this)


            batteryCapacity = Class.forName(POWER_PROFILE_CLASS)
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // toInt truncates, so a capacity of 3000.7 shows "3000mah".
        textViewBatteryCapacity.text = batteryCapacity.toInt().toString() + "mah"


        // Handler() here binds to the main looper, so the runnable starts on the UI thread 2000 ms
        // after onCreate.
        Handler().postDelayed(DelayedStartRunnable(this), 2000)


        // Display device manufacturer
        val textViewManufacturer = findViewById<TextView>(R.id.device_menufacturer)
        textViewManufacturer.text = Build.MANUFACTURER

        // Display device model
        val textViewModel = findViewById<TextView>(R.id.device_model)
        textViewModel.text = Build.MODEL

        // Display device android version
        try {
            val textViewVersion = findViewById<TextView>(R.id.device_version)
            textViewVersion.text = Build.VERSION.RELEASE
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error " + e.message, Toast.LENGTH_SHORT).show()
        }

        // Display information about wifi status
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null result is treated as disconnected and shows the off icon.
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

        val imageViewWifi = findViewById<ImageView>(R.id.wifi_status)
        if (networkInfo != null && networkInfo.isConnected) {
            imageViewWifi.setImageResource(R.drawable.ic_wi_fi_on)
        } else {
            imageViewWifi.setImageResource(R.drawable.ic_wi_fi_off)
        }

        // Display information about gps
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsStatus = false
        // A provider lookup that throws is treated as disabled. The marker icon is on when either
        // GPS or network location is enabled.
        try {
            gpsStatus = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        var networkStatus = false
        try {
            networkStatus = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: java.lang.Exception) {
        }
        val imageViewLocation = findViewById<ImageView>(R.id.location_status)
        if (gpsStatus || networkStatus) {
            imageViewLocation.setImageResource(R.drawable.ic_marker)
        } else {
            imageViewLocation.setImageResource(R.drawable.ic_marker_off)
        }

        // Display information about brightness mode
        val imageViewBrightness = findViewById<ImageView>(R.id.brightness_status)
        // -1 stands for "unreadable". Only the automatic brightness mode shows the "on" icon.
        var brightness: Int = -1
        try {
            brightness =
                Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
        } catch (e: java.lang.Exception) {
        }
        if (brightness == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            imageViewBrightness.setImageResource(R.drawable.ic_brightness_on)
        } else {
            imageViewBrightness.setImageResource(R.drawable.ic_brightness_off)
        }

        // Display tests version
        val textViewTestVersion = findViewById<TextView>(R.id.tests_version)
        // Shows however many entries AppCache.systemApps holds at this moment, or 0 if nothing has
        // filled it yet.
        textViewTestVersion.text = "" + AppCache.systemApps.size

        // Display sensor version
        val textViewSensorVersion = findViewById<TextView>(R.id.sensor_version)
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // TYPE_ALL counts every sensor the device lists, of any type.
        val deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        textViewSensorVersion.text = "" + deviceSensors.size

        // Display chart
        chart = findViewById(R.id.chart1)
        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.description.isEnabled = false
        // enable touch gestures
        chart.setTouchEnabled(true)

        // enable scaling and dragging
        chart.setDragEnabled(true)
        chart.setScaleEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setMaxHighlightDistance(300f)

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true)

        // add data
        val lineData = LineData()
        for (dataSet in lineData.dataSets) {
            dataSet.setValueTextColor(Color.BLACK)
        }
        // The chart starts with no points. Points arrive later through addEntry, once per speed
        // sample.
        chart.setData(lineData)

        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        val yAxis = chart.axisLeft
        yAxis.typeface = typeface
        // About three labels; false lets the library choose values instead of forcing exactly
        // three.
        yAxis.setLabelCount(3, false)
        yAxis.textColor = Color.BLACK
        yAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        yAxis.setDrawGridLines(true)

        yAxis.axisLineColor = resources.getColor(R.color.colorPrimary)
        yAxis.gridColor = resources.getColor(R.color.colorPrimary)

        chart.axisRight.isEnabled = false
        val legend = chart.legend
        legend.isEnabled = false

        // The X and Y phases both go from 0 to 1 over the same 2000 ms. Only the Y animator has
        // the update listener, so the chart redraws on its ticks while X keeps pace.
        val valueAnimatorX1: ObjectAnimator = ObjectAnimator.ofFloat(chart.animator, "phaseX", 0f, 1f)
        valueAnimatorX1.interpolator = Easing.Linear
        valueAnimatorX1.duration = 2000
        val valueAnimatorY1: ObjectAnimator = ObjectAnimator.ofFloat(chart.animator, "phaseY", 0f, 1f)
        valueAnimatorY1.interpolator = Easing.Linear
        valueAnimatorY1.duration = 2000
        valueAnimatorY1.addUpdateListener(chart.animator.mListener)
        valueAnimatorX1.start()
        valueAnimatorY1.start()
        chart.invalidate()
        // The first run happens on this new thread and posts its text to the UI thread. Later runs
        // are posted through handler, created on the main thread, every 1000 ms until onDestroy.
        val speedThread = Thread(speedRunnable)
        speedThread.start()

    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Without this, the pending post would keep rescheduling speedRunnable on the main looper
        // after the activity is gone.
        handler.removeCallbacks(speedRunnable)
        // Pairs with the registerReceiver call in onCreate. This runs once per onDestroy.
        unregisterReceiver(batteryReceiver)
        // Tears down the checker started in onCreate and clears the context field that the
        // installer check read.
        val checker = piracyChecker
        if (checker != null) {
            checker.m?.Q0(false, false)
            checker.m = null
            checker.a()
            checker.n = null
        }
    }

     /**
      * The network is chosen by the same substring tests used in onCreate. An ad is shown only if
      * it is present, and for MoPub only if isReady is also true; each of those paths returns
      * after show(). Every other case, including no ad being loaded, opens the main screen at
      * once.
      */
     fun showAd(){

        if (AdConfig.adNetwork.contains("ad")) {
            val ad = interstitialAd
            if (ad != null) {
                ad.fullScreenContentCallback = InterstitialContentCallback(this@Dashboard_Activity)
                ad.show(this@Dashboard_Activity)
                return
            }
        } else if (AdConfig.adNetwork.contains("mp")) {
            val interstitial = mopubInterstitial
            if (interstitial != null && interstitial.isReady) {
                interstitial.interstitialAdListener =
                    InterstitialDismissListener(this@Dashboard_Activity)
                interstitial.show()
                return
            }
        }
        openMain()

    }

    /**
     * This activity is not finished, so Back from Main_Activity returns to the dashboard.
     */
    fun openMain() {
        startActivity(Intent(this, Main_Activity::class.java))
    }

    /**
     * The speed figure last shown in textSpeed, e.g. 2.5 for "2.5 MB/s".
     */
    fun getCurrentSpeed(): Double = DecimalFormat("#.##").parse(speedText.text.toString().trim()).toDouble()

    /**
     * The unit is the integer part of log base 1024 of the size. For example, 1536 gives 1.058,
     * which becomes 1, and the result is "1.5 KB". 1,048,576,000 gives 2.997, which becomes 2, and
     * the result is "1,000 MB". Sizes below 1024 give "B", and zero or negative sizes return "0".
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0";
        val units: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(
                digitGroups.toDouble()
            )
        )
            .toString() + " " + units[digitGroups]
    }


    /**
     * On API 21 and later, the level comes straight from BatteryManager as a percentage. On older
     * APIs it comes from the sticky battery broadcast as level divided by scale; for example,
     * level 45 with scale 50 gives 0.9, shown as 90.
     */
    fun batteryLevel(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus = registerReceiver(null, iFilter)
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            val batteryPct = level / scale.toDouble()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
                return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            }
            return (batteryPct * 100).toInt()
        }
    }


    lateinit var chart: LineChart
    lateinit var typeface: Typeface
    lateinit var speedText: TextView
    lateinit var batteryReceiver: BluetoothStateReceiver

    /**
     * Each run compares the total received bytes with the previous sample and then schedules
     * itself again one second later. Traffic is therefore roughly bytes per second.
     */
    val speedRunnable = object : Runnable {
        override fun run() {
            val rxBytes = TrafficStats.getTotalRxBytes()
            // lastRxBytes of 0 means no baseline yet. The first run only stores the current count
            // and shows 0.
            if (lastRxBytes == 0L) {
                //首次执行只记录当前值，显示0
                lastRxBytes = rxBytes
                runOnUiThread { speedText.text = DecimalFormat("#.##").format(0) + " KB/s" }
            } else {
                val traffic = rxBytes - lastRxBytes
                // Bytes are converted to KB first. For example, a delta of 2,621,440 bytes is 2560
                // KB; since that is at least 1024, it is divided again to give "2.5 MB/s". A delta
                // of 512 bytes stays at "0.5 KB/s".
                var speed = traffic / 1024.0

                speedText.text = DecimalFormat("#.##").format(speed) + " KB/s"
                if (traffic >= 1024) {
                    unit = "  KB/s"
                    speedText.text = DecimalFormat("#.##").format(speed) + unit
                    if (speed >= 1024) {
                        speed /= 1024.0
                        unit = " MB/s"
                        speedText.text = DecimalFormat("#.##").format(speed) + unit
                        if (speed >= 1024) {
                            speed /= 1024.0
                            unit = " GB/s"
                            speedText.text = DecimalFormat("#.##").format(speed) + unit
                        }
                    }
                }
                // The baseline moves forward on every run, so each delta covers only the last
                // interval.
                lastRxBytes = rxBytes
                unit = " bytes"
                // The raw byte delta goes to the chart, not the scaled value shown in the text.
                addEntry(traffic)

            }
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * Created during field initialization, which runs on the main thread, so posted runs of
     * speedRunnable execute there.
     */
    var handler = Handler()
    /**
     * Byte count from the previous sample. A value of 0 makes the next run start over as a first
     * run.
     */
    var lastRxBytes: Long = 0
    @JvmField var unit: String? = null
    @JvmField var chartTextColor: Int = Color.BLACK
    var speedCount = 0

    override fun onPause() {
        super.onPause()
    }


    /**
     * Registered in onCreate only for ACTION_BATTERY_CHANGED. Each broadcast it receives updates
     * batteryTemperature.
     */
    inner class BluetoothStateReceiver : BroadcastReceiver() {
        var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        var bluetoothOn: Boolean = false
        /**
         * Tenths of a degree Celsius. onCreate reads it once, so the title does not change when
         * later broadcasts arrive.
         */
        var batteryTemperature: Int = 0
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without the extra sets this to 0.
            this.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {

                if (bluetoothAdapter.state == BluetoothAdapter.STATE_TURNING_OFF) {
                    bluetoothOn = true
                } else if (bluetoothAdapter.state == BluetoothAdapter.STATE_OFF) {
                    bluetoothOn = false
                }


            }
        }
    }

    /**
     * Returns the used share of RAM as a percentage. For example, 1.5 GB available out of 4 GB is
     * 37.5% available, which returns 62.5.
     */
    fun ramUsedPercent(): Double {

        val info = ActivityManager.MemoryInfo()
        val activityManager =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(info)
        val availablePercent = (info.availMem.toDouble() / info.totalMem) * 100
        return 100 - availablePercent

    }

    /**
     * Nothing is inflated, so the options menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }


    /**
     * 添加数据
     */
    fun addEntry(traffic: Long) {
        Log.e("TAG", "addEntry: " + traffic)
        // Called from speedRunnable on every run after the first. The task is posted to the UI
        // thread because the chart view must be changed there.
        this@Dashboard_Activity.runOnUiThread(SpeedEntryTask(this, traffic))
    }

}
