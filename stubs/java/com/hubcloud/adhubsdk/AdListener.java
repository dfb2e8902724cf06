// Stand-in for the AdHub SDK (com.hubcloud.adhubsdk): events of an ad request.
package com.hubcloud.adhubsdk;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
