// Stand-in for the Brarovik ad and game-box SDK: the rewarded video callbacks.
package com.brarovik.adsdk.configsdk.ad.listener;

import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;

public interface BrarovikVideoAdListener {
    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void playCompletion();

    void onRewardVerify(boolean rewardVerify, AdVideoSlot slot);

    void onAdFailed(String msg);
}
