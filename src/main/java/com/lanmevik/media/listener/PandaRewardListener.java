/*
 * Callback interface for rewarded video ads, covering load failure, show, playback completion,
 * reward, close, click, and video download success or failure.
 */
package com.lanmevik.media.listener;

public interface PandaRewardListener {

    // 激励视频广告加载失败
    void onAdFailed(String msg);
    // 激励视频广告打开
    void onAdShow();
    // 视频播放完成回调
    void onPlayCompletion();
    // 获得奖励
    void onRewardVerify();
    // 关闭广告
    void onAdClose();
    // 点击广告
    void onAdClick();

    void onVideoDownSuccess();

    void onVideoDownFailed();

}
