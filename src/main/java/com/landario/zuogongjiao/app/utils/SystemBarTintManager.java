package com.landario.zuogongjiao.app.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tints the status bar of an activity whose status bar was made translucent: with tinting on,
 * the bar takes the colour set (Window.setStatusBarColor does the drawing on API 21+).
 */
public class SystemBarTintManager {

    private final Window window;
    private boolean enabled;
    private int color;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        apply();
    }

    public void setStatusBarTintColor(int color) {
        this.color = color;
        apply();
    }

    private void apply() {
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
