// Stand-in for the Lanmevik media SDK (Panda): the interstitial callbacks.
package com.lanmevik.media.listener;

public interface PandaInterActionListener {
    void onRenderSuccess();

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onFailed(String msg);
}
