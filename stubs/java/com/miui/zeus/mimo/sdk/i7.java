// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): the SDK's log.
package com.miui.zeus.mimo.sdk;

import android.util.Log;

public class i7 {
    public static String a(String tag) {
        return "MiMo" + tag;
    }

    public static void a(String tag, String msg) {
        Log.d(a(tag), String.valueOf(msg));
    }

    public static void b(String tag, String msg, Throwable t) {
        Log.e(a(tag), String.valueOf(msg), t);
    }
}
