/*
 * Shortcuts that reach resources and the package name through the context from BaseApplication, so
 * callers need no Context of their own.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

import com.landario.zuogongjiao.app.BaseApplication;

public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getMyContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getResources().getString(resId);
    }

    /** dp to px, rounded. */
    public static int dip2Px(int dip) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
