/*
 * Static helpers for percentages and network details. getMacAddress scans the network interfaces
 * for a matching name and formats that interface's hardware address. getNetworkType maps the
 * active connection type to a string resource. The mobile branch reads its resources through the
 * static mainActivity field, which only the constructor sets, so a DeviceUtils must be constructed
 * before that branch runs.
 */
package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnetro.deviceinfohw.Activities.Main_Activity;
import com.ixnetro.deviceinfohw.R;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {

    public static Main_Activity mainActivity;

    public DeviceUtils(Main_Activity activity){
        mainActivity=activity;
    }

    /**
     * Truncates toward zero: percentage(1, 3) gives 33. If b is 0, the division gives Infinity or
     * NaN, which cast to Integer.MAX_VALUE or 0.
     */
    public static int percentage(double a , double b){
        return (int)((a*100)/b);
    }

    /**
     * Returns the hardware address of the named interface as "XX:XX:...", or "" if unavailable.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // The first interface whose name matches, ignoring case, decides the result; later
                // interfaces are not checked.
                if (intf.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac==null) return "";
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // %02X prints a byte as two uppercase hex digits, using its low 8 bits for
                        // negative values; for example, -1 gives "FF".
                        buf.append(String.format("%02X:", aMac));
                    }
                    // Drops the trailing colon. An empty address array yields an empty string.
                    if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getNetworkType(Context context){
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = cm.getActiveNetworkInfo();
        if(info!=null){
            if(info.getType()== ConnectivityManager.TYPE_WIFI)
                return context.getResources().getString(R.string.wifi);
            else if(info.getType()==ConnectivityManager.TYPE_MOBILE)
                return mainActivity.getResources().getString(R.string.network);
        }
        else
            return context.getResources().getString(R.string.unavailable);
        // Reached for any other active connection type, such as ethernet, which gives an empty
        // string.
        return "";
    }

}
