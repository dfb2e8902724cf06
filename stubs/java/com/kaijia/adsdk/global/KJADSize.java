// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): an ad's size in pixels (-1 match parent, -2 wrap content).
package com.kaijia.adsdk.global;

public class KJADSize {
    private final int width;
    private final int height;

    public KJADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
