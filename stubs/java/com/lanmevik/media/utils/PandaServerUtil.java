// Stand-in for the Lanmevik media SDK (Panda): the SDK's ad and marketing server, which is not rebuilt. Nothing is fetched: each
// request answers an error, so the SDK serves no ad and no marketing list.
package com.lanmevik.media.utils;

public class PandaServerUtil {
    public static String getAppInfo(String appId) {
        return "Error: no ad server";
    }

    public static String getMarketList(String userId) {
        return "Error: no marketing server";
    }
}
