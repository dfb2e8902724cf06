/*
 * Holds a tint colour and an enabled flag for one activity and applies them together. Either
 * setter re-runs apply, so the order of calls does not matter.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity's window once enabled.
 */
public class SystemBarTintManager {

    private final Activity activity;
    /**
     * Opaque black until setStatusBarTintColor is called.
     */
    private int tintColor = 0xFF000000;
    private boolean enabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintColor(int color) {
        tintColor = color;
        apply();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        apply();
    }

    /**
     * Does nothing while disabled, so a colour set first is kept and applied when tinting is
     * enabled.
     */
    private void apply() {
        if (enabled && activity.getWindow() != null) {
            // The translucent flag is cleared because setStatusBarColor has no effect while it is
            // set.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(tintColor);
        }
    }
}
