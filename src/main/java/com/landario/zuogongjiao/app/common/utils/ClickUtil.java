package com.landario.zuogongjiao.app.common.utils;

/**
 * Guards against double taps: isFastClick answers true for a tap that may go ahead (the first
 * one, or one at least a second after the last one that went ahead) and false for a tap that
 * follows too soon.
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
