// Stand-in for the Brarovik ad and game-box SDK: the game login answer (game, player, screen type, splash logo, game link).
package com.brarovik.adsdk.configsdk.entity;

public class LoginVo {
    private String game_id;
    private String player_id;
    private String screen_type;
    private String splash_logo;
    private String game_link;

    public String getGame_id() {
        return game_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getScreen_type() {
        return screen_type;
    }

    public String getSplash_logo() {
        return splash_logo;
    }

    public String getGame_link() {
        return game_link;
    }
}
