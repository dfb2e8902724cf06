// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the Banner ad callbacks.
package com.ly.adpoymer.interfaces;

public interface BannerListener {
    void onAdFailed(String msg);
}
