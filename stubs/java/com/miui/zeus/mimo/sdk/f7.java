// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): the installed analytics core; none is installed here, so its version is 0.0.0.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class f7 {
    private static f7 instance;

    public static synchronized f7 a(Context context) {
        if (instance == null) instance = new f7();
        return instance;
    }

    public h7 m() {
        return new h7("0.0.0");
    }
}
