/* Stand-in for the Tanx SDK's LogUtils: writes to the Android log. */
package com.alimm.tanx.core.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
