// Stand-in for the Reaper ad SDK (com.norrinix.loader): interstitial ad callbacks.
package com.norrinix.loader.listener;

import java.util.List;

public interface InteractionExpressAdListener {
    void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> ads);
    void onRenderSuccess(InteractionExpressAdCallBack ad);
    void onRenderFail(InteractionExpressAdCallBack ad, String message, int code);
    void onAdShow(InteractionExpressAdCallBack ad);
    void onAdClicked(InteractionExpressAdCallBack ad);
    void onAdClosed(InteractionExpressAdCallBack ad);
    void onFailed(String code, String message);
}
