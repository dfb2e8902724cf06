// Stand-in for the ADSuyi SDK (cn.admobiletop.adsuyi): one loaded native ad (never handed out here: no ad).
package cn.admobiletop.adsuyi.ad.data;

public interface ADSuyiNativeAdInfo {
    boolean isNativeExpress();

    boolean isReleased();

    void release();
}
