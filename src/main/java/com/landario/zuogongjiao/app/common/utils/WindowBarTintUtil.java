/*
 * Makes an Activity's status bar translucent and passes the tint colour to SystemBarTintManager,
 * which is created before the flag is set.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class WindowBarTintUtil {

    /**
     * @param tintColor 背景色
     */
    public static void setBarTint(Activity context, int tintColor) {
        SystemBarTintManager tintManager = new SystemBarTintManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true,context);
        }
        // The translucent-status flag is added again here whatever the SDK level, after the
        // KitKat-gated call above.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintManager.setStatusBarTintColor(tintColor); //标题栏背景色
        tintManager.setStatusBarTintEnabled(true);//通知栏背景色背景是否有效
    }

    private static void setTranslucentStatus(boolean on,Activity activity) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears just the translucent-status bit, leaving other window flags alone, then
        // writes the attributes back so the window applies them.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
