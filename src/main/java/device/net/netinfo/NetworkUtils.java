/*
 * Answers whether the device has a connected active network. A missing ConnectivityManager, no
 * active network or any thrown exception all count as offline. One such exception is a
 * SecurityException without the network-state permission.
 */
package device.net.netinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    @SuppressWarnings("deprecation")
    public static boolean hasActiveNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
