// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the network type.
package com.dordevel.ffadsdk.Common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetWorkUtil {
    /** True when a network is up and it is not Wi-Fi. */
    public static boolean isNetworkNotOnWifiType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
