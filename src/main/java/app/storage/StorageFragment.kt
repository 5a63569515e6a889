/*
 * Shows used, free and total sizes, with a usage donut, for RAM, internal storage and removable
 * storage. onCreateView inflates a themed layout and caches its views in nullable fields, and
 * onActivityCreated, which runs after it, reads the figures once and fills those views. RAM comes
 * from ActivityManager memory info and internal storage from StatFs on the data directory.
 * Removable storage is shown only if the mount command's output lists a writable vold volume; its
 * sizes then come from the second app-specific external files directory.
 */
package app.storage

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.fragment.BaseClickListener
import app.fragment.BaseFragment
import app.utils.DeviceUtils
import com.ixnetro.deviceinfohw.R
import com.github.lzyzsd.circleprogress.DonutProgress
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class StorageFragment : BaseFragment() {
    private var ramDonut: DonutProgress? = null
    private var internalDonut: DonutProgress? = null
    private var externalDonut: DonutProgress? = null
    private var ramUsedText: TextView? = null
    private var ramFreeText: TextView? = null
    private var ramTotalText: TextView? = null
    private var internalUsedText: TextView? = null
    private var internalFreeText: TextView? = null
    private var internalTotalText: TextView? = null
    private var externalUsedText: TextView? = null
    private var externalFreeText: TextView? = null
    private var externalTotalText: TextView? = null
    private var externalContainer: LinearLayout? = null
    /**
     * Rounds to a whole number with US symbols, so the text parses back with toFloat; for example
     * 42.7 becomes "43" and then 43.0.
     */
    private val integerFormat = DecimalFormat("#", DecimalFormatSymbols(Locale.US))


    /**
     * The long-valued StatFs getters below need API 18. The annotation only silences the lint
     * check for this method and adds no runtime check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // view!! throws unless onCreateView returned a view.
        view!!.setOnClickListener(BaseClickListener(this))

        val mi = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)

        val totalBytes = mi.totalMem
        val freeBytes = mi.availMem
        // availMem is the memory still available, so used is the remainder; with 4,000,000,000
        // total and 1,500,000,000 available, 2,500,000,000 are shown as used.
        val usedBytes = totalBytes - freeBytes

        ramUsedText?.text = "${getString(R.string.used_memory)}\t${formatSize(usedBytes)}"
        ramFreeText?.text = "${getString(R.string.free)}\t${formatSize(freeBytes)}"
        ramTotalText?.text = "${getString(R.string.total)}\t${formatSize(totalBytes)}"

        ramDonut?.progress =
            DeviceUtils.percentage(usedBytes.toDouble(), totalBytes.toDouble()).toFloat()

        val internalStorage = StatFs(Environment.getDataDirectory().path)
        // Multiplies block count by block size as Long, so volumes larger than 2 GB do not
        // overflow.
        val totalInternal =
            internalStorage.blockCountLong * internalStorage.blockSizeLong
        val freeInternal =
            internalStorage.availableBlocksLong * internalStorage.blockSizeLong
        val usedInternal = totalInternal - freeInternal

        internalUsedText?.text = "${getString(R.string.used_memory)}\t${formatSize(usedInternal)}"
        internalFreeText?.text = "${getString(R.string.free)}\t${formatSize(freeInternal)}"
        internalTotalText?.text = "${getString(R.string.total)}\t${formatSize(totalInternal)}"

        internalDonut?.progress =
            DeviceUtils.percentage(usedInternal.toDouble(), totalInternal.toDouble()).toFloat()

        var output = ""
        // A set keeps a mount point listed on several lines only once; below, only whether it is
        // empty matters.
        val dirs = HashSet<String?>()

        // Read the mount table to find writable removable volumes
        try {
            val process = ProcessBuilder().command("mount")
                .redirectErrorStream(true).start()
            // Output is read to its end before waiting for the exit, so a full pipe cannot stall it.
            val inputStream = process.inputStream
            val buffer = ByteArray(1024)
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                output += String(buffer, 0, read)
            }
            inputStream.close()
            process.waitFor()
        } catch (e: Exception) {
            // On failure the text read so far is still parsed; if nothing was read, no volume is
            // found and the external section is hidden.
            e.printStackTrace()
        }

        val lines = output.split("\n")
        for (line in lines) {
            // Lines mentioning asec are skipped before the filesystem match, so such mounts never
            // count as removable volumes.
            if (line.lowercase(Locale.US).contains("asec")) {
                continue
            }

            // Case-insensitive match for vold, then one of the listed filesystem types, then rw,
            // in that order on the line.
            if (line.matches(Regex("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*"))) {
                val columns = line.split(" ")
                for (column: String in columns) {
                    // Keeps each absolute path that is not the vold device itself; for example
                    // "/dev/block/vold/179:65 /mnt/media_rw/sdcard1 vfat rw" adds only
                    // /mnt/media_rw/sdcard1.
                    if (column.startsWith("/") && !column.lowercase(Locale.US)
                            .contains("vold")
                    ) {
                        dirs.add(column)
                    }
                }

            }
        }

        // The parsed mounts only decide visibility. Sizes come from getExternalFilesDirs, where
        // index 0 is primary storage and index 1 the first secondary volume. With no second entry,
        // or one that is null because it is not mounted, every value is 0 and shows as "0".
        if (dirs.size > 0) {

            val storage: Array<File?> = ContextCompat.getExternalFilesDirs(activity, null)

            externalContainer?.visibility = View.VISIBLE

            val totalExternal: Long = if (storage.size > 1 && storage[1] != null) {
                val stat = StatFs(storage[1]!!.path)
                stat.blockCountLong * stat.blockSizeLong
            } else {
                0
            }

            val freeExternal: Long = if (storage.size > 1 && storage[1] != null) {
                val stat = StatFs(storage[1]!!.path)
                stat.availableBlocksLong * stat.blockSizeLong
            } else {
                0
            }

            val usedExternal = totalExternal - freeExternal

            externalUsedText?.text = "${getString(R.string.used_memory)}\t${formatSize(usedExternal)}"
            externalFreeText?.text = "${getString(R.string.free)}\t${formatSize(freeExternal)}"
            externalTotalText?.text = "${getString(R.string.total)}\t${formatSize(totalExternal)}"

            // Passing the percentage through integerFormat makes the external donut show whole
            // percentages, while the RAM and internal donuts keep fractions.
            externalDonut?.progress = integerFormat.format(
                DeviceUtils.percentage(
                    usedExternal.toDouble(),
                    totalExternal.toDouble()
                )
            ).toFloat()
        } else {
            externalContainer?.visibility = View.GONE
        }
    }

    /**
     * Picks the unit from the base-1024 logarithm, truncated: for 1,572,864 bytes it is about
     * 2.06, giving 2, and 1,572,864 / 1024^2 = 1.5, shown as "1.5 MB". Zero or negative sizes
     * return "0" before the logarithm is taken. Grouping and decimal symbols follow the default
     * locale.
     */
    private fun formatSize(size: Long): String {
        if (size <= 0) {
            return "0"
        }

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / Math.pow(
                1024.0,
                digitGroups.toDouble()
            )
        ) + " " + units[digitGroups]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity.headingView.text = "Storage Information"
        // Cloning the inflater with a StorageTheme wrapper makes the layout's views take that
        // theme's attributes.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.StorageTheme)
        val themeInflater = inflater.cloneInContext(contextThemeWrapper)
        val rootview = themeInflater.inflate(R.layout.fragment_storage, container, false)
        ramDonut = rootview.findViewById(R.id.donut_ram_usage)
        internalDonut = rootview.findViewById(R.id.donut_internal_storage)
        externalDonut = rootview.findViewById(R.id.donut_external_storage)
        ramUsedText = rootview.findViewById(R.id.tv_used_memory)
        ramFreeText = rootview.findViewById(R.id.tv_free_memory)
        ramTotalText = rootview.findViewById(R.id.tv_total_memory)
        internalUsedText = rootview.findViewById(R.id.tv_used_intmemory)
        internalFreeText = rootview.findViewById(R.id.tv_free_intmemory)
        internalTotalText = rootview.findViewById(R.id.tv_total_intmemory)
        externalUsedText = rootview.findViewById(R.id.tv_used_extmemory)
        externalFreeText = rootview.findViewById(R.id.tv_free_extmemory)
        externalTotalText = rootview.findViewById(R.id.tv_total_extmemory)
        externalContainer = rootview.findViewById(R.id.ll_ext_memory)


        return rootview
    }


    /**
     * Does nothing, so the figures read in onActivityCreated are not refreshed when the fragment
     * is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {

    }


}
