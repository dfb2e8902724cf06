/*
 * Collects device details: the network kind as a code string, the app's version name, and the
 * Android id.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class PhoneInfoUtil {

    /** "0" without a connection, "1" on Wi-Fi, "2" on mobile data, "3" on any other network. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled as no connection, giving "0".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "0";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "1";
            case ConnectivityManager.TYPE_MOBILE:
                return "2";
            default:
                return "3";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the app's own package cannot be found.
            return "";
        }
    }

    /** The device's id as the app may read it (Android id). */
    public static String getDeviceIMEI(Context context) {
        // Returns the Settings.Secure Android id, not a telephony IMEI; null is turned into an
        // empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
