// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): a loaded interstitial ad (never handed out here).
package cn.admobiletop.adsuyi.ad.data;

public interface ADSuyiInterstitialAdInfo {
    void release();
}
