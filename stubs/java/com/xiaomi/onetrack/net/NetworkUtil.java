// Stand-in for Xiaomi OneTrack (analytics): network state. The tracker is never started with a context here, so no network is
// known to it.
package com.xiaomi.onetrack.net;

public class NetworkUtil {
    public static boolean isNetworkAvailable() {
        return false;
    }
}
