package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a map app (AMap, Baidu Map ...) is installed, so navigation can be handed to it.
 */
public class MapCheckPackage {

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
