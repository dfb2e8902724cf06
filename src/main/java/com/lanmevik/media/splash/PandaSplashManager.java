/*
 * Shows a splash ad for a placement id using ad-configuration data cached in shared preferences.
 * The constructor loads that cache into a static field that all instances share. requestSplashAd
 * either fetches and caches the configuration on a background thread when it is absent, or picks
 * the matching placement entry and hands the caller's container to the KjSplashAd SDK, whose
 * callbacks are forwarded to the caller's listener. Paths that end without an ad report through
 * onSplashFailed with a short reason string.
 */
package com.lanmevik.media.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.kaijia.adsdk.Interface.KjSplashAdListener;
import com.kaijia.adsdk.Tools.KjSplashAd;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;
import com.lanmevik.media.listener.PandaSplashListener;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUploadService;

public class PandaSplashManager {
    private Context mContext;
    private PandaSplashListener mListener;
    private String mPlcId;
    /**
     * Placement entry chosen by the latest requestSplashAd; it is reset to null at the start of
     * each request so an earlier choice is never reused.
     */
    private YTPositionNewData AdConfig;
    /**
     * Weight of the current AdConfig, used as the running minimum during selection; 0 means
     * nothing has been chosen yet.
     */
    private int weight;
    /**
     * Static, so configuration loaded by one instance or by the background fetch is seen by every
     * later instance and request.
     */
    public static YTAdMsgData YTAdMessageData;
    private KjSplashAd kjSplashAd;

    public PandaSplashManager(Context context) {
        AdConfig = null;
        mContext = context;
        try {
            // Raw response JSON cached by an earlier fetch; an empty default skips parsing and
            // leaves the static field as it was.
            String jsonStr = (String) PandaSharedPreference.getData("AD_MESSAGE_DATA", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                YTAdMessageData = PandaConvertUtil.response2DataNew(new Gson().fromJson(jsonStr, YTAdRespData.class));
            }
        } catch (Exception e) {
            // Parse errors are only printed, so a corrupt cache leaves the static data unchanged,
            // and the request then takes the fetch path if it is still null.
            e.printStackTrace();
        }
    }

    /**
     * 请求开屏广告
     *
     * @param activity
     * @param adView      容器
     * @param adPositonId 广告位ID
     */
    public void requestSplashAd(final Activity activity, final ViewGroup adView, String adPositonId, final PandaSplashListener listener) {
        mListener = listener;
        mPlcId = adPositonId;
        weight = 0;
        AdConfig = null;
        // Without configuration no entry can be chosen, so this branch only fetches it, and the
        // listener is called from the new worker thread.
        if (YTAdMessageData == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                        String AppInfo = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);
                        if (!TextUtils.isEmpty(AppInfo) && !AppInfo.startsWith("Error")) {
                            try {
                                YTAdMessageData = PandaConvertUtil.response2DataNew(new Gson().fromJson(AppInfo, YTAdRespData.class));
                            } catch (Exception e) {
                                Log.e("PandaMedia", "SDK init Error " + AppInfo);
                                mListener.onSplashFailed("APP INFO ERROR ");
                                return;
                            }
                            // The raw string is cached only after it parses, and the constructor
                            // converts it again on the next launch.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", AppInfo);
                            // Even after a successful fetch this request reports failure with
                            // "FIRST INIT DATA"; an ad can be shown only on a later call, once the
                            // static data is set.
                            mListener.onSplashFailed("FIRST INIT DATA");
                        } else {
                            Log.e("PandaMedia", "SDK init Error " + AppInfo);
                            mListener.onSplashFailed("APP INFO ERROR ");
                        }
                        } catch (Exception e) {
                            mListener.onSplashFailed("Error=" + e.getMessage());
                        }
                    }
                }).start();
            } catch (Exception e) {
                mListener.onSplashFailed("Error=" + e.getMessage());
            }
        } else {
            try {
                if (TextUtils.isEmpty(adPositonId)) {
                    mListener.onSplashFailed("ERROR NO PLCID");
                    return;
                } else {
                    // 选出该广告位中权重值最小的配置
                    for (int i = 0; i < YTAdMessageData.ytPositionDataNewList.size(); i++) {
                        if (mPlcId.equals(YTAdMessageData.ytPositionDataNewList.get(i).type)) {
                            // Example: matching entries with weights 5, 3, 3. The first sets
                            // weight 5, the second replaces it since 5 >= 3, and the third
                            // replaces it since 3 >= 3, so ties go to the later entry. If every
                            // matching weight is 0, each match re-enters this branch and the last
                            // one wins.
                            if (weight == 0) {
                                weight = YTAdMessageData.ytPositionDataNewList.get(i).weight;
                                AdConfig = YTAdMessageData.ytPositionDataNewList.get(i);
                            } else {
                                if (weight >= YTAdMessageData.ytPositionDataNewList.get(i).weight) {
                                    weight = YTAdMessageData.ytPositionDataNewList.get(i).weight;
                                    AdConfig = YTAdMessageData.ytPositionDataNewList.get(i);
                                }
                            }
                        }
                    }
                }
                // Reached when no entry's type equals the placement id, including when the list is
                // empty.
                if (AdConfig == null) {
                    mListener.onSplashFailed("ERROR DATA ERROR");
                    return;
                }
                // Only this provider label leads to an ad; entries with the other two labels
                // produced by the converter end with "AD CLOSE".
                if ("铠甲".equals(AdConfig.provider)) {
                    try {
                        // The upload runs before the SDK call, whether or not the ad later loads.
                        upload("KJ", "1.10.26.66");
                        // The SDK gets the activity and the caller's container; load, exposure and
                        // reward callbacks are ignored, and only show, dismiss, click and failure
                        // reach the listener.
                        kjSplashAd = new KjSplashAd(activity, AdConfig.positionId, adView, new KjSplashAdListener() {
                            @Override
                            public void onADLoaded() {

                            }

                            @Override
                            public void onADExposure() {

                            }

                            @Override
                            public void onAdShow() {
                                mListener.onSplashDisplay();
                            }

                            @Override
                            public void onAdDismiss() {
                                mListener.onSplashClose();
                            }

                            @Override
                            public void onAdClick() {
                                mListener.onSplashClick();
                            }


                            @Override
                            public void onFailed(String s) {
                                mListener.onSplashFailed("AD_KJ_ERROR:" + s);
                            }

                            @Override
                            public void onAdReWard(int rwardAmount) {

                            }
                        });
                        kjSplashAd.loadAndShowAd();
                    } catch (Exception e) {
                        mListener.onSplashFailed("AD_KJ_ERROR:" + e.getMessage());
                    }
                } else {
                    mListener.onSplashFailed("AD CLOSE");
                }
            } catch (Exception e) {
                // Catches faults anywhere in selection, such as a null list; the message passed on
                // may be null.
                mListener.onSplashFailed(e.getMessage());
            }
        }

    }

    public void destory() {

    }

    public void pause() {

    }

    public void resume() {

    }

    /**
     * Starts the upload service with channel, version, source and SDK-version extras, but only
     * when more than two hours have passed since the stored LASTREQUESTTIME.
     */
    private void upload(String type, String adtp) {
        long lastTime = (long) PandaSharedPreference.getData("LASTREQUESTTIME", 0l);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms. With the default of 0 the difference is the whole
        // current epoch time, so the service starts.
        if (System.currentTimeMillis() - lastTime > 2 * 60 * 60 * 1000) {
            Intent intent = new Intent(mContext, PandaUploadService.class);
            intent.putExtra("channelName", PandaMediaManager.CityCode);
            intent.putExtra("versionName", PandaMediaManager.versionName);
            intent.putExtra("from", type);
            intent.putExtra("adVersion", adtp);
            mContext.startService(intent);
        }
    }
}
