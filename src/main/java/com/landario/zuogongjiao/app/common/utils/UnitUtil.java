/*
 * Returns the screen width in pixels from the given context's display metrics.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public class UnitUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
