// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): tells whether an ad is gone (absent or released).
package cn.admobiletop.adsuyi.util;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;

public final class ADSuyiAdUtil {
    private ADSuyiAdUtil() {
    }

    public static boolean adInfoIsRelease(ADSuyiNativeAdInfo adInfo) {
        return adInfo == null || adInfo.isReleased();
    }
}
