// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): device and process helpers, and error reports.
package com.dordevel.ffadsdk.Common.Util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class FFAdiTools {
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String componentsJoinedByString(List<String> parts, String separator) {
        return String.join(separator, parts);
    }

    /** Reports a failed slot to the SDK's server, which is not rebuilt: it is only logged. */
    public static void configApiErrorReport(Context context, String appId, String adId, int errCode, String unionSn, String unionCode) {
        FFAdLogger.w("ad error " + errCode + " app " + appId + " slot " + adId + " network " + unionSn + " " + unionCode);
    }
}
