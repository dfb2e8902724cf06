/*
 * Loads and plays a Baidu rewarded video. loadAd initializes FFBaiduConfig when needed, creates a
 * RewardVideoAd with a listener and starts the load. A failed load is retried on the same object
 * until a counter runs out, or reported at once when hasNextAd is set. The load counts as
 * successful only after the video has downloaded. showAd, onResume and onPause pass through to the
 * Baidu object and do nothing before loadAd.
 */
package com.dordevel.ffadsdk.AdViews.RewardVideo.ad;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.dordevel.ffadsdk.AdViews.RewardVideo.FFRewardVideoAd;
import com.dordevel.ffadsdk.AdViews.RewardVideo.FFRewardVideoListener;
import com.dordevel.ffadsdk.AdViews.ffbaidu.FFBaiduConfig;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

public class FFRewardVideoBaiduAd extends FFRewardVideoAd {

    private RewardVideoAd baiduRewardVideoAd;
    /**
     * Counts retries within the current load; loadAd resets it to 0.
     */
    private int loadErrNum;

    public FFRewardVideoBaiduAd(final Context context, final int downStrategy, final String gdtAppID, final String gdtAdID,
                                FFItemDataModel itemDataModel, final FFRewardVideoListener outsideAdListener) {
        super(context, downStrategy, gdtAppID, gdtAdID, itemDataModel, outsideAdListener);
    }

    //开始播放
    public void showAd(Activity act){
        if (baiduRewardVideoAd != null) {
            baiduRewardVideoAd.show();
        }
    }

    public void onResume(){
        if (baiduRewardVideoAd != null) {
            baiduRewardVideoAd.resume();
        }
    }

    public void onPause(){
        if (baiduRewardVideoAd != null) {
            baiduRewardVideoAd.pause();
        }
    }

    @Override
    protected void loadAd() {
        super.loadAd();

        loadErrNum = 0;
        if (!FFBaiduConfig.isInit()){
            FFBaiduConfig.init(context,adData.getUnion().getUnAppId());
        }
        baiduRewardVideoAd = new RewardVideoAd(context, adData.getUnion().getUnAdId(), new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                adExposure();
                callADShow();
                callADExpose();
            }

            @Override
            public void onAdClick() {
                adClick();
                callADClick();
            }

            @Override
            public void onAdClose(float playScale) {
                callADClose();
            }

            @Override
            public void onAdFailed(String s) {
                // With hasNextAd false: the first failure moves the counter 0→1 and reloads, and
                // so on until the count reaches 5. The sixth failure, after five retries, raises
                // error 10007 with Baidu's message. With hasNextAd true, the first failure is
                // reported at once.
                if (loadErrNum < 5 && !hasNextAd){//重试load最多五次
                    loadErrNum ++;
                    FFAdLogger.d("调用百度load第"+loadErrNum+"次");
                    baiduRewardVideoAd.load();
                }else{
                    adError(new FFAdError(10007,sdkSn,0,s));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Success is reported on video download rather than on a load callback, so by then
                // the video is cached.
                adLoadSuccess();
                callADLoad();
                callVideoCached();
            }

            @Override
            public void onVideoDownloadFailed() {
                adError(new FFAdError(10007,sdkSn,0,"视频下载失败"));
            }

            @Override
            public void playCompletion() {
                // The reward is granted only when playback completes, not on close.
                callVideoComplete();
                callReward();
            }
        });
        baiduRewardVideoAd.load();
    }
}
