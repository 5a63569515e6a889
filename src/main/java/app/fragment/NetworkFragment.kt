/*
 * Fills a screen of network details once, when the fragment's activity is created. onCreateView
 * inflates the layout under NetworkTheme and caches each label. onActivityCreated then sets the
 * connection status and IP from the active network. It chooses the Wi-Fi or wired branch by
 * comparing DeviceUtils.getNetworkType with string resources. The labels are not updated again
 * while the fragment stays shown.
 */
package app.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.utils.DeviceUtils
import com.ixnetro.deviceinfohw.R
import java.net.NetworkInterface
import java.util.Collections

class NetworkFragment : BaseFragment() {

    var connectionStatusText: TextView? = null
    var dataTypeText: TextView? = null
    var networkTypeText: TextView? = null
    var ipAddressText: TextView? = null
    var macAddressText: TextView? = null
    var ssidText: TextView? = null
    var linkSpeedText: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.NetworkTheme))
            .inflate(R.layout.fragment_internet, container, false)

        activity.headingView.text = "Network details"
        connectionStatusText = view.findViewById(R.id.tv_connection_status)
        dataTypeText = view.findViewById(R.id.tv_data_type)
        networkTypeText = view.findViewById(R.id.tv_network_type)
        ipAddressText = view.findViewById(R.id.tv_ip_address)
        macAddressText = view.findViewById(R.id.tv_mac_address)
        ssidText = view.findViewById(R.id.tv_ssid)
        linkSpeedText = view.findViewById(R.id.tv_link_speed)


        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().setOnClickListener(BaseClickListener(this))

        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo

        // activeNetworkInfo is null when no network is active, and that case selects the
        // disconnected labels.
        if (activeNetwork != null) {
            connectionStatusText?.text = getString(R.string.connect)
            // First non-loopback IPv4 address, or empty if none is found
            var ip: String = ""
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                // The labeled break leaves both loops at the first match, so the result depends on
                // the order in which interfaces and addresses are listed.
                search@ for (intf in interfaces) {
                    val addrs = Collections.list(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (isIPv4) {
                                ip = sAddr
                                break@search
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while listing interfaces leaves ip empty, so the label is cleared
                // rather than left at its layout default.
                e.printStackTrace()
            }

            ipAddressText?.text = ip

        } else {
            connectionStatusText?.text = getString(R.string.disconnect)
            ipAddressText?.text = getString(R.string.unavailable)
        }


        // The type is compared with localized string resources, so getNetworkType must return
        // exactly the text of R.string.wifi or R.string.network for either branch to run. It is
        // called a second time for the wired check.
        if (DeviceUtils.getNetworkType(requireContext()) == getString(R.string.wifi)) {
            val wifiManager = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo

            dataTypeText?.text = getString(R.string.wifi)
            networkTypeText?.text = getString(R.string.wifi)
            ssidText?.text = wifiInfo.ssid
            // The MAC is looked up by the Wi-Fi interface name here and by "eth0" in the wired
            // branch.
            macAddressText?.text = DeviceUtils.getMacAddress("wlan0")
            // linkSpeed is in Mbps, and the unit string is appended directly, so any spacing must
            // come from the resource.
            linkSpeedText?.text = wifiInfo.linkSpeed.toString() + getString(R.string.mbps)
        } else if (DeviceUtils.getNetworkType(requireContext()) == getString(R.string.network)) {

            dataTypeText?.text = getString(R.string.network)
            networkTypeText?.text = getString(R.string.network)
            ssidText?.text = getString(R.string.unavailable)
            macAddressText?.text = DeviceUtils.getMacAddress("eth0")
            linkSpeedText?.text = getString(R.string.unavailable)
        } else {
            // When neither type matches, SSID, MAC and link speed keep whatever text the layout
            // gave them.
            dataTypeText?.text = getString(R.string.unavailable)
            networkTypeText?.text = getString(R.string.unavailable)
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
    }
}
