// Stand-in for the Beltezo media SDK (Panda): the app's version name.
package com.beltezo.medialib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PandaUtils {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
