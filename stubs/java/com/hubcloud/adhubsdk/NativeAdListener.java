// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): result of a native ad request.
package com.hubcloud.adhubsdk;

public interface NativeAdListener {
    void onAdLoaded(NativeAdResponse response);

    void onAdFailed(int errorCode);

    void onAdClick();
}
