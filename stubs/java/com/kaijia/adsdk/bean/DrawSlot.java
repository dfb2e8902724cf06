// Stand-in for the Kaijia ad SDK (com.kaijia.adsdk): a native ad request: zone id, count and size.
package com.kaijia.adsdk.bean;

import com.kaijia.adsdk.global.KJADSize;

public class DrawSlot {
    private String adZoneId;
    private int adNum;
    private KJADSize kjadSize;

    public String getAdZoneId() {
        return adZoneId;
    }

    public static class Builder {
        private final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String adZoneId) {
            slot.adZoneId = adZoneId;
            return this;
        }

        public Builder setAdNum(int adNum) {
            slot.adNum = adNum;
            return this;
        }

        public Builder setKjadSize(KJADSize size) {
            slot.kjadSize = size;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
