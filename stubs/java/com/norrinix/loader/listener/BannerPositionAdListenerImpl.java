// Stand-in for the Reaper ad SDK (com.norrinix.loader): a releasable wrapper that forwards banner callbacks until released.
package com.norrinix.loader.listener;

import java.util.List;

public class BannerPositionAdListenerImpl implements BannerPositionAdListener {
    private BannerPositionAdListener listener;

    public BannerPositionAdListenerImpl(BannerPositionAdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    @Override public void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> list) { if (listener != null) listener.onBannerPositionAdLoaded(list); }
    @Override public void onAdClicked(BannerPositionAdCallBack ad) { if (listener != null) listener.onAdClicked(ad); }
    @Override public void onAdShow(BannerPositionAdCallBack ad) { if (listener != null) listener.onAdShow(ad); }
    @Override public void onRenderFail(BannerPositionAdCallBack ad, String msg, int code) { if (listener != null) listener.onRenderFail(ad, msg, code); }
    @Override public void onRenderSuccess(BannerPositionAdCallBack ad) { if (listener != null) listener.onRenderSuccess(ad); }
    @Override public void onDislike(BannerPositionAdCallBack ad, String value) { if (listener != null) listener.onDislike(ad, value); }
    @Override public void onFailed(String requestId, String errMsg) { if (listener != null) listener.onFailed(requestId, errMsg); }
}
