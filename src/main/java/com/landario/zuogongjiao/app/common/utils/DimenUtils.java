/*
 * Reports the display's width and height in pixels from the resources' DisplayMetrics.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

/** Screen size in pixels. */
public class DimenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
