// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the video player's callbacks.
package com.dordevel.ffadsdk.FFCore.layout;

public interface FFMediaPlayerListener {
    void onPrepared(int duration);

    void onError(int errorCode, String msg);

    void onRenderingStart();

    void onBufferingStart();

    void onBufferingEnd();

    void notifyPosition(int position);

    void onVideoSizeChanged(int w, int h);

    void onCompletion();
}
