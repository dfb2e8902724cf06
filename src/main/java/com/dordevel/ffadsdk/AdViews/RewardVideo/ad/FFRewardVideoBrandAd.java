/*
 * Plays a self-served rewarded video described by JSON in adData.getCode(). loadAd parses the
 * first "data" entry, builds a click model and starts the video download, then reports the load at
 * once; when the download finishes, videoPath is set and callVideoCached runs. showAd registers a
 * local broadcast receiver and launches the player through FFJumpUtil with this instance's uuid.
 * The player reports exposure, click, completion, close and failure back through "FFRewardVideoAd"
 * broadcasts tagged with that uuid. The receiver is unregistered on close or in destroy.
 */
package com.dordevel.ffadsdk.AdViews.RewardVideo.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dordevel.ffadsdk.AdViews.RewardVideo.FFRewardVideoAd;
import com.dordevel.ffadsdk.AdViews.RewardVideo.FFRewardVideoListener;
import com.dordevel.ffadsdk.Common.Model.FFAdClickModel;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdClickListener;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdClickMgr;
import com.dordevel.ffadsdk.Common.Util.AdClick.FFAdDownMgr;
import com.dordevel.ffadsdk.Common.network.HttpUtils;
import com.dordevel.ffadsdk.Common.network.callback.HttpCallbackModelListener;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.dordevel.ffadsdk.ui.FFJumpUtil;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class FFRewardVideoBrandAd extends FFRewardVideoAd {

    private JSONObject data;
    private FFAdClickModel clickModel;
    private String videoPath;
    /**
     * Generated per instance and sent to the player, so a receiver acts only on broadcasts from
     * its own playback even though all instances listen for the same action.
     */
    private String uuid = UUID.randomUUID().toString();
    private BroadcastReceiver receiver;

    public FFRewardVideoBrandAd(Context context, int downStrategy, String gdtAppID, String gdtAdID,
                                FFItemDataModel itemDataModel, FFRewardVideoListener outsideAdListener) {
        super(context, downStrategy, gdtAppID, gdtAdID, itemDataModel, outsideAdListener);
    }

    /**
     * Does nothing until the download has set videoPath. Style "H_REWARD_VIDEO" selects player
     * type 2; every other style selects 1.
     */
    public void showAd(Activity act) {
        if (videoPath != null) {
            if (data != null) {
                // The receiver is registered before the player starts, so the player's first
                // broadcasts can be received.
                registerReceiver();
                int type = 1;
                if ("H_REWARD_VIDEO".equals(adData.getStyle()))
                    type = 2;
                FFJumpUtil.jumpRewardVideo(context, videoPath, data.toString(), adData.getIconText(),uuid, type);
                callADShow();
            } else {
                adError(false, new FFAdError(10009, "模版解析失败"));
            }
        }

    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    protected void loadAd() {
        super.loadAd();
        JSONObject videoInfo;
        try {
            // The expected shape is {"data":[{"video":{"url":...}}]}. A missing array, entry or
            // "video" object throws JSONException, which is reported as error 10009.
            JSONObject jsonObject = new JSONObject(adData.getCode());
            data = jsonObject.getJSONArray("data").getJSONObject(0);
            videoInfo = data.getJSONObject("video");
            clickModel = new FFAdClickModel(jsonObject);
        } catch (JSONException e) {
            adError(false, new FFAdError(10009, "模版解析失败"));
            return;
        }
        // optString returns an empty string when "url" is absent, which the isEmpty check turns
        // into error 10015.
        String videoUrl = videoInfo == null ? null : videoInfo.optString("url");
        if (TextUtils.isEmpty(videoUrl)) {
            adError(false, new FFAdError(10015, "downloadurl is empty"));
            return;
        }

        // While this URL is already downloading, the load is reported as failed.
        if (HttpUtils.isDownloading(videoUrl)) {
            adError(false, new FFAdError(10015, "video is downloading"));
            return;
        }
        // The download runs asynchronously, so adLoadSuccess and callADLoad below run before the
        // file arrives; showAd relies on videoPath to wait for it.
        HttpUtils.doGetAdVideo(context, videoUrl, null, new HttpCallbackModelListener<File>() {
            @Override
            public void onFinish(File file) {
                if (file == null) {
                    adError(new FFAdError(10015, "download failed"));
                    return;
                }
                videoPath = file.getAbsolutePath();
                callVideoCached();
            }

            @Override
            public void onError(Exception e) {
                adError(new FFAdError(10015, e.getMessage()));
            }
        });
        adLoadSuccess();
        callADLoad();
    }

    private void registerReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String _uuid = intent.getStringExtra("uuid");
                    // Broadcasts from other instances, or with no uuid extra (null never equals
                    // uuid), are ignored.
                    if (!uuid.equals(_uuid))
                        return;

                    // Callback codes: 1 exposure, 2 click, 3 completion with reward, 4 close, 5
                    // playback error. A missing extra gives -1, which, like any other value,
                    // matches no case.
                    int callback = intent.getIntExtra("callback", -1);
                    switch (callback) {
                        case 1:
                            //在模版上暴露成功，回调传过来代表要统计暴露
                            adExposure();
                            callADExpose();
                            break;
                        case 2:
                            //在模版上点击成功，回调传过来代表要调用
                            final float dx = intent.getFloatExtra("dx", -999f);
                            final float dy = intent.getFloatExtra("dy", -999f);
                            final float ux = intent.getFloatExtra("ux", -999f);
                            final float up = intent.getFloatExtra("up", -999f);

                            callADClick();
                            if (clickModel != null) {
                                clickModel.setClickXY(dx, dy, ux, up);
                                // The no-Wi-Fi alert is switched off around this click and
                                // switched back on after the click call returns.
                                FFAdDownMgr.getInstance().setAlertNoWifi(false);
                                FFAdClickMgr.getInstance().click(FFRewardVideoBrandAd.this.context, clickModel, new FFAdClickListener() {

                                    @Override
                                    public void onClick(String url) {
                                        adClick(url, dx, dy, ux, up);
                                    }
                                });
                                FFAdDownMgr.getInstance().setAlertNoWifi(true);
                            }
                            break;
                        case 3:
                            //播放完成关闭回调
                            callVideoComplete();
                            callReward();
                            break;
                        case 4:
                            //点击关闭回调
                            callADClose();
                            // After a close the receiver is removed; a later showAd registers a
                            // new one.
                            unRegisterReceiver();
                            break;
                        case 5:
                            adError(new FFAdError(10016,"play video failed!"));
                            break;
                    }
                }
            };
            // LocalBroadcastManager delivers only within this app's process.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("FFRewardVideoAd"));
        }
    }

    /**
     * Safe to call repeatedly: receiver is cleared to null, so a second call does nothing.
     */
    private void unRegisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void destroy() {
        super.destroy();
        // Unregisters here as well, in case the player never sent a close broadcast.
        unRegisterReceiver();
    }
}
