// Stand-in for the Reaper ad SDK (com.norrinix): the SDK's debug log, written to Logcat.
package com.norrinix;

import android.util.Log;

public class AdLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
