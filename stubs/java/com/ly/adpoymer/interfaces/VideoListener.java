// Stand-in for the LY ad aggregation SDK (com.ly.adpoymer): the video ad callbacks.
package com.ly.adpoymer.interfaces;

public interface VideoListener {
    void onAdFailed(String msg);
}
