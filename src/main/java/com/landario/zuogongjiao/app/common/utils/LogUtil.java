/*
 * Thin wrappers over android.util.Log. The one-argument forms use the app-wide TAG.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "zuogongjiao";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
