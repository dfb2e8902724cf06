// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): dp to px.
package com.dordevel.ffadsdk.Common.Util;

import android.content.Context;

public class FFDensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
