package com.landario.zuogongjiao.app;

import android.content.Context;

/**
 * The older Java screens' name for the app's Application. The Application object itself is
 * base.MyApplication (a com.landario.baselibrary.BaseApplication); this class is the Java view
 * over that same object plus the process-wide flags the older screens share.
 */
public class BaseApplication {

    /** Sent as the "accessToken" header by the older HTTP clients; "" when logged out. */
    public static String accessToken = "";
    /** Ad dialog countdown seconds. */
    public static int advCount = 3;
    /** The update dialog was cancelled in this process. */
    public static boolean isCancle = false;
    /** The ad dialog is showing. */
    public static boolean isDialogShow = false;

    private BaseApplication() {
    }

    /** The running Application object. */
    public static Context getMyContext() {
        return com.landario.baselibrary.BaseApplication.Companion.getInstance();
    }
}
