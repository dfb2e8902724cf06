// Stand-in for the Brarovik ad and game-box SDK: the game server's paths and the SDK version. That server is not rebuilt: the paths lead nowhere.
package com.brarovik.adsdk.mine.http;

public class Constant {
    public static final String VersionCode = "1";
    public static final String APPLOGINGAME = "/game/appLogin";
    public static final String SHOWOPENVIEW = "/game/showOpenView";
}
