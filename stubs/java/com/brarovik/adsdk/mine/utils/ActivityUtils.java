// Stand-in for the Brarovik ad and game-box SDK: whether an activity is in front.
package com.brarovik.adsdk.mine.utils;

import android.app.Activity;

public class ActivityUtils {
    public static boolean isForeground(Activity activity) {
        return activity != null && !activity.isFinishing() && activity.hasWindowFocus();
    }
}
