// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): a native ad request; loadAd answers "no ad".
package com.hubcloud.adhubsdk;

import android.content.Context;
import android.view.View;

public class NativeAd {
    private final String adUnitId;
    private NativeAdListener listener;

    public NativeAd(Context context, String adUnitId, int adCount, NativeAdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        AdHub.MAIN.post(() -> {
            if (listener != null) {
                listener.onAdFailed(AdHub.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Shows a loaded ad in the view; there is none. */
    public void nativeRender(View view) {
    }

    public void nativeDestroy(View view) {
    }

    public void cancel() {
        listener = null;
    }
}
