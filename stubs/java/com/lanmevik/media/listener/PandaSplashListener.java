// Stand-in for the Lanmevik media SDK (Panda): the splash callbacks.
package com.lanmevik.media.listener;

public interface PandaSplashListener {
    void onSplashDisplay();

    void onSplashClick();

    void onSplashClose();

    void onSplashFailed(String msg);
}
