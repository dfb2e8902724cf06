// Stand-in for the Brarovik ad SDK: whether the SDK logs.
package com.brarovik.adsdk.configsdk.change;

public class BrarovikLogTool {
    public static boolean isNeedShow = false;
}
