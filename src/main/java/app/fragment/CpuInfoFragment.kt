/*
 * Shows processor details read from /proc/cpuinfo in a list, and RAM figures from ActivityManager,
 * with an arc that tracks RAM use live. onCreateView inflates the layout under the processor theme
 * and caches the views in fields. onActivityCreated, which runs afterwards, fills those views. The
 * RAM arc is driven by a runnable on mUIHandler that re-posts itself, and onDestroyView clears
 * that handler so the loop ends with the view.
 */
package app.fragment

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CpuFeatureAdapter
import app.model.CpuInfoEntry
import app.utils.DeviceUtils
import com.ixnetro.deviceinfohw.R
import com.github.lzyzsd.circleprogress.ArcProgress
import java.io.File
import java.text.DecimalFormat
import java.util.Scanner
import kotlin.math.log10
import kotlin.math.pow

class CpuInfoFragment : BaseFragment() {
    companion object {
        const val INITIAL_PROGRESS = 0
    }

    var ramProgress: ArcProgress? = null
    var systemAppsText: TextView? = null
    var availableRamText: TextView? = null
    var totalRamText: TextView? = null
    var cpuFeatureList: RecyclerView? = null

    var activityManager: ActivityManager? = null
    var memoryInfo: ActivityManager.MemoryInfo? = null

    /**
     * Runs the RAM arc refresh on the main looper; onDestroyView removes what is still queued.
     */
    val mUIHandler = Handler(Looper.getMainLooper())

    /**
     * Picks the unit by the base-1024 order of magnitude and keeps at most one decimal. For 1536
     * bytes, log10(1536)/log10(1024) is about 1.06, truncated to 1, so 1536/1024 gives "1.5 KB".
     * Zero or negative input returns "0" with no unit.
     */
    fun formatBytes(bytes: Long) = if (bytes <= 0) "0" else {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(
            bytes.toDouble()
        ) / log10(1024.0)).toInt()
        DecimalFormat("#,##0.#")
            .format(bytes / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity.headingView.text = getString(R.string.cpu_info)

        // Cloning the inflater with a ContextThemeWrapper applies ProcessorTheme to this layout
        // only and leaves the activity theme unchanged.
        val view = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.ProcessorTheme))
            .inflate(R.layout.fragment_cpu, container, false)
        val arcCpu: ArcProgress = view.findViewById(R.id.arc_cpu)
        ramProgress = view.findViewById(R.id.arc_ram)
        systemAppsText = view.findViewById(R.id.tv_system_apps_memory)
        availableRamText = view.findViewById(R.id.tv_available_ram)
        totalRamText = view.findViewById(R.id.tv_total_ram_space)
        cpuFeatureList = view.findViewById(R.id.rv_cpu_feature_list)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().setOnClickListener(BaseClickListener(this))
        cpuFeatureList?.layoutManager = LinearLayoutManager(activity)
        val list = ArrayList<CpuInfoEntry>()
        try {
            val inStream = File("/proc/cpuinfo")
            val scan = Scanner(inStream)
            do {
                if (!scan.hasNextLine())
                    break
                // Splitting on ": " and requiring two parts skips blank lines and lines with no
                // value. Only the text up to a second ": " is kept as the value.
                val cpuInfo = scan.nextLine().split(": ")
                if (cpuInfo.size > 1)
                    // The trim predicate drops spaces and control characters such as the tabs that
                    // pad cpuinfo keys.
                    list.add(CpuInfoEntry(cpuInfo[0].trim { it <= ' ' }, cpuInfo[1].trim { it <= ' ' }))
            } while (true)
            scan.close()
        } catch (e: Exception) {
            // On a read failure the list keeps whatever entries were parsed before it, and the
            // adapter still receives that list.
            Log.e("getCpuInfoMap", Log.getStackTraceString(e))
        }

        val cpuFeatureAdapter = CpuFeatureAdapter(activity, list)
        cpuFeatureList?.adapter = cpuFeatureAdapter
        activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)

        val availableMemory = memoryInfo?.availMem
        val totalMemory = memoryInfo?.totalMem
        // Memory held by the system and apps is total minus available, so 4 GB total with 1.5 GB
        // available shows 2.5 GB.
        val systemAndAppsMemory =
            if (availableMemory == null || totalMemory == null) null else totalMemory - availableMemory
        systemAppsText?.text = getString(R.string.system_and_apps) + ":  " + formatBytes(
            systemAndAppsMemory!!
        )

        availableRamText?.text = getString(R.string.available_ram) +
                ":  " + formatBytes(availableMemory!!)

        totalRamText?.text = getString(R.string.total_ram_space) +
                ":  " + formatBytes(totalMemory!!)

        // The first tick comes after 500 ms, and each run re-posts itself, so the RAM arc
        // refreshes every 500 ms while the view exists.
        mUIHandler.postDelayed(object : Runnable {
            @TargetApi(16)
            override fun run() {
                // A fresh MemoryInfo on each tick makes the arc follow current usage rather than
                // the snapshot taken above.
                val mi = ActivityManager.MemoryInfo()
                val activityManager =
                    activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(mi)
                val ramTotal = mi.totalMem
                val ramInUse = ramTotal - mi.availMem

                // In-use memory is total minus available, and it is passed with the total to
                // DeviceUtils.percentage.
                ramProgress?.progress = DeviceUtils.percentage(ramInUse.toDouble(), ramTotal.toDouble())
                mUIHandler.postDelayed(this, 500)
            }
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The null token matches every pending callback and message, so the re-posting refresh
        // stops instead of touching the RAM arc after its view is gone.
        mUIHandler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
    }
}
