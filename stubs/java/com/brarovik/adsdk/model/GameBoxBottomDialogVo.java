// Stand-in for the Brarovik ad and game-box SDK: one game-box menu choice: its mark and the page it opens.
package com.brarovik.adsdk.model;

public class GameBoxBottomDialogVo {
    private final String mark;
    private final String url;

    public GameBoxBottomDialogVo(String mark, String url) {
        this.mark = mark;
        this.url = url;
    }

    public String getMark() {
        return mark;
    }

    public String getUrl() {
        return url;
    }
}
