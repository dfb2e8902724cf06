// Stand-in for UMeng analytics (com.umeng.analytics, both the 6.x and 9.x calls the app makes): an analytics
// service is not rebuilt here, so page and session events are only written to the log when debug mode is on.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static boolean debug;

    private MobclickAgent() {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public enum PageMode {
        LEGACY_MANUAL
    }

    /** 6.x start-up configuration. */
    public static class UMAnalyticsConfig {
        final String appKey;
        final String channel;
        final EScenarioType scenarioType;

        public UMAnalyticsConfig(Context context, String appKey, String channel, EScenarioType scenarioType) {
            this.appKey = appKey;
            this.channel = channel;
            this.scenarioType = scenarioType;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        log("start " + config.channel + " " + config.scenarioType);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void openActivityDurationTrack(boolean open) {
        log("activity duration track " + open);
    }

    public static void setPageCollectionMode(PageMode mode) {
        log("page collection " + mode);
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        log("scenario " + type);
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onKillProcess(Context context) {
        log("kill process");
    }

    private static void log(String text) {
        if (debug) {
            Log.d(TAG, text);
        }
    }
}
