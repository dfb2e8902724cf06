// Stand-in for the Brarovik ad and game-box SDK: dp and px conversions.
package com.brarovik.adsdk.mine.utils;

import android.content.Context;

public class DensityUtils {
    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
