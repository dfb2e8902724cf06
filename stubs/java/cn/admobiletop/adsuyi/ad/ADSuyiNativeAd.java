// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): a native ad request; the ad network is a remote
// service not rebuilt here, so loadAd answers "no ad" through onAdFailed (on the main thread).
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiNativeAdListener;

public class ADSuyiNativeAd {
    /** ADSuyi's code for "no ad returned". */
    public static final int ERROR_NO_AD = -2001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ADSuyiNativeAdListener listener;
    private ADSuyiExtraParams extraParams;
    private String onlySupportPlatform;

    public ADSuyiNativeAd(Activity activity) {
    }

    public void setLocalExtraParams(ADSuyiExtraParams params) {
        extraParams = params;
    }

    public void setOnlySupportPlatform(String platform) {
        onlySupportPlatform = platform;
    }

    public void setListener(ADSuyiNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId, int count) {
        main.post(() -> {
            if (listener != null) {
                listener.onAdFailed(new ADSuyiError(ERROR_NO_AD, "no ad"));
            }
        });
    }

    public void release() {
        listener = null;
    }
}
