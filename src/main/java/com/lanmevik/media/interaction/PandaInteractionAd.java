/*
 * Holds the loaded interstitial ad objects from two ad SDKs, one field each, behind plain getters
 * and setters. PandaInteractionManager stores the ad it loads here, then reads both fields back to
 * show or destroy them.
 */
package com.lanmevik.media.interaction;

import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.kaijia.adsdk.Tools.KjInterstitialFullScreenVideoAd;

import java.io.Serializable;

public class PandaInteractionAd implements Serializable {
    private InteractionExpressAdCallBack gdmmAd;
    private KjInterstitialFullScreenVideoAd kjAd;

    public InteractionExpressAdCallBack getGdmmAd() {
        return gdmmAd;
    }

    public void setGdmmAd(InteractionExpressAdCallBack gdmmAd) {
        this.gdmmAd = gdmmAd;
    }

    public KjInterstitialFullScreenVideoAd getKjAd() {
        return kjAd;
    }

    public void setKjAd(KjInterstitialFullScreenVideoAd kjAd) {
        this.kjAd = kjAd;
    }
}
