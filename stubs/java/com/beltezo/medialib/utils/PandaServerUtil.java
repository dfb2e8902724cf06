// Stand-in for the Beltezo media SDK (Panda): the SDK's ad server, which is not rebuilt. Nothing is fetched or reported: the app info
// request answers an error, so the SDK serves no ad.
package com.beltezo.medialib.utils;

public class PandaServerUtil {
    public static String getAppInfo(String appId) {
        return "Error: no ad server";
    }

    public static void showSplash(String cityCode, String versionName, int count) {
    }

    public static void uploadLaunch(String channel, String versionName, String method, String sdkVersion) {
    }
}
