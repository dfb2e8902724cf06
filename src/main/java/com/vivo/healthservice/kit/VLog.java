/*
 * Logging wrapper over android.util.Log that prefixes every tag with a fixed string. Debug and
 * verbose calls log only when LOG_OPEN is true, and info splits long messages into numbered
 * chunks.
 */
package com.vivo.healthservice.kit;

import android.util.Log;

public final class VLog {
    /**
     * Compile-time false, so d and v output nothing as set.
     */
    public static final boolean LOG_OPEN = false;
    private static final String TAG = "HDKit-";
    /**
     * Chunk size in characters used by i.
     */
    private static final int bufferSize = 3584;

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG + tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(TAG + tag, msg, tr);
    }

    public static void d(String tag, String message) {
        if (LOG_OPEN)
            Log.d(TAG + tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        if (LOG_OPEN)
            Log.d(TAG + tag, message, t);
    }

    public static void i(String tag, String message) {
        // Each chunk's tag gets its start offset appended; an 8000-character message logs
        // characters 0–3584, 3584–7168 and 7168–8000 under tag suffixes 0, 3584 and 7168, the last
        // step taking the else branch.
        if (message.length() > bufferSize) {
            int max_str_length = message.length();
            int countStart = 0;
            for (int i = 0; i < max_str_length; i = i + bufferSize) {
                int countEnd = countStart + bufferSize;
                if (countEnd < max_str_length) {
                    Log.i(TAG + tag + countStart, message.substring(countStart, countEnd));
                    countStart = countEnd;
                } else {
                    Log.i(TAG + tag + countStart, message.substring(countStart, max_str_length));
                }
            }
        } else {
            Log.i(TAG + tag, message);
        }

    }


    public static void v(String tag, String message) {
        if (LOG_OPEN)
            Log.v(TAG + tag, message);
    }

    public static void v(String tag, String message, Throwable t) {
        if (LOG_OPEN)
            Log.v(TAG + tag, message, t);
    }

    public static void w(String tag, String message) {
        Log.w(TAG + tag, message);
    }

    public static void w(String tag, String message, Throwable t) {
        Log.w(TAG + tag, message, t);
    }
}
