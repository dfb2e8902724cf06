package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/** Makes a screen's status bar translucent (the screen draws beneath it). */
public class StatusBarCompat {

    public static void translucentStatusBar(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
