// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): whether a downloaded file is a readable package archive.
package com.miui.zeus.mimo.sdk;

import android.content.pm.PackageInfo;

public class m7 {
    public static boolean a(PackageInfo info) {
        return info != null;
    }
}
