/* Stand-in for the Tanx SDK's DimenUtil: dp to pixels with the display density. */
package com.alimm.tanx.core.utils;

import android.content.Context;

public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
