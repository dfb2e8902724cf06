// Stand-in for the Brarovik ad and game-box SDK: the SDK's settings from its config server. That server is not rebuilt: no config is fetched, so there are no ad places, no game-box URL and no share text; the game ids and split-test values the screens set are kept.
package com.brarovik.adsdk.configsdk.controller.util;

import com.brarovik.adsdk.commonsdk.GameBoxIntent;
import com.brarovik.adsdk.configsdk.entity.LoginVo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SDKUtil {
    private static final SDKUtil INSTANCE = new SDKUtil();

    public boolean isGameSp = false;
    private final Map<String, String> adPlaceGame = new HashMap<>();
    private final String deviceId = UUID.randomUUID().toString();
    private String gameId;
    private String playerId;
    private String gameSpIgnore;
    private String gameSpShowPercent;
    private GameBoxIntent gameBoxIntent;
    private LoginVo loginVo;

    public static SDKUtil getInstance() {
        return INSTANCE;
    }

    public boolean isGetConfig() {
        return false;
    }

    /** Ad place ids by type ("1" splash ... "6" rewarded video); empty without a config. */
    public Map getAdPlaceGame() {
        return adPlaceGame;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGameBoxUrl() {
        return "";
    }

    public String getGameBoxVersion() {
        return "";
    }

    public String getShareMsg() {
        return "";
    }

    public GameBoxIntent getGameBoxIntent() {
        return gameBoxIntent;
    }

    public LoginVo getLoginVo() {
        return loginVo;
    }

    public void setGame_id(String gameId) {
        this.gameId = gameId;
    }

    public void setPlayer_id(String playerId) {
        this.playerId = playerId;
    }

    public void setGameSpIgnore(String ignore) {
        this.gameSpIgnore = ignore;
    }

    public void setGameSpShowPercent(String percent) {
        this.gameSpShowPercent = percent;
    }
}
