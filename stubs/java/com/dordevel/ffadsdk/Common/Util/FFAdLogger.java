// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the SDK's log, written to Logcat once debug logging is on.
package com.dordevel.ffadsdk.Common.Util;

import android.util.Log;

public class FFAdLogger {
    private static final String TAG = "FFAdSdk";
    private static boolean debug = false;

    public static void openDebugLog() {
        debug = true;
    }

    public static void d(String msg) {
        if (debug) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        if (debug) Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, String.valueOf(msg));
    }
}
