// Stand-in for the Xiaomi MiMo SDK (com.miui.zeus.mimo.sdk, obfuscated internals): context and package-archive helpers.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public class j7 {
    public static Context a(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static PackageInfo a(Context context, File file) {
        return context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
    }
}
