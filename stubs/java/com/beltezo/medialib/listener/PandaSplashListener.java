// Stand-in for the Beltezo media SDK (Panda): the splash callbacks.
package com.beltezo.medialib.listener;

public interface PandaSplashListener {
    void onSplashDisplay();

    void onSplashClick();

    void onSplashClose();

    void onSplashFailed(String msg);
}
