// Stand-in for Xiaomi OneTrack (analytics): the SDK's log, written to Logcat.
package com.xiaomi.onetrack.util;

import android.util.Log;

public class Logger {
    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
