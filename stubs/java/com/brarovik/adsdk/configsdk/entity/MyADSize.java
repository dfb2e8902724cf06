// Stand-in for the Brarovik ad and game-box SDK: an ad's size in dp.
package com.brarovik.adsdk.configsdk.entity;

public class MyADSize {
    private final int width;
    private final int height;

    public MyADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
