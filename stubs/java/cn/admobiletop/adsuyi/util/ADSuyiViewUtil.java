// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): puts an ad view into its container (once).
package cn.admobiletop.adsuyi.util;

import android.view.View;
import android.view.ViewGroup;

public final class ADSuyiViewUtil {
    private ADSuyiViewUtil() {
    }

    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup && adView.getParent() != container) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }
}
