/*
 * Loads and shows an interstitial ad for a placement id. It picks the matching position with the
 * smallest weight from a config list kept in a static field, then loads that position through one
 * of two ad SDKs, chosen by the position's provider. The config comes from cached JSON read in the
 * constructor; if there is none, loadInteractionAd fetches it on a worker thread and reports a
 * failure, so the caller must load again. The loaded ad is kept in mInteractionAd, which
 * showInteractionAd and destroy read. SDK events go to the listener from the latest load.
 */
package com.lanmevik.media.interaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperAdSpace;
import com.norrinix.loader.listener.InteractionExpressAdCallBack;
import com.norrinix.loader.listener.InteractionExpressAdListener;
import com.google.gson.Gson;
import com.kaijia.adsdk.Interface.KjInterstitialFullScreenVideoADListener;
import com.kaijia.adsdk.Tools.KjInterstitialFullScreenVideoAd;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;
import com.lanmevik.media.listener.PandaInterActionListener;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUploadService;

import java.util.List;

public class PandaInteractionManager {

    private Context mContext;
    /**
     * Replaced on every load. The SDK listeners read this field when they fire, so events from an
     * earlier load reach the most recent listener.
     */
    private PandaInterActionListener mListener;
    /**
     * Static, so all instances share it. Null means no config is loaded yet, which sends
     * loadInteractionAd down the fetch path instead of loading an ad.
     */
    public static YTAdMsgData YTAdMessageData;
    private String TAG = "PandaInteractionManager";
    private String mPandaInteractionId;
    private YTPositionNewData AdConfig = null;
    /**
     * One holder is reused across loads. The KJ branch clears the GDMM field before loading, and
     * GDMM render success clears the KJ field, so show and destroy act on whatever is still set.
     */
    public PandaInteractionAd mInteractionAd = new PandaInteractionAd();
    /**
     * Holds the smallest weight seen among matching positions, where 0 means none chosen yet. It
     * and AdConfig are reset at the start of each load's position search.
     */
    private int weight;

    /**
     * Parses the cached server response saved under AD_MESSAGE_DATA, if any, into the shared
     * config. A parse error is only logged and leaves the config as it was.
     */
    public PandaInteractionManager(Context context) {
        this.mContext = context;
        try {
            if (!TextUtils.isEmpty((String) PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                YTAdRespData respData = new Gson().fromJson((String) PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), YTAdRespData.class);
                YTAdMessageData = PandaConvertUtil.response2DataNew(respData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PandaFlowManager", String.valueOf(e.getMessage()));
        }
    }

    public void loadInteractionAd(final Activity mActivity, String plcId, PandaInterActionListener listener) {
        this.mListener = listener;
        this.mPandaInteractionId = plcId;
        // With no config, this call only fetches and caches it. The listener always gets onFailed,
        // even on success ("FIRST INIT INFO"), so a later call to this method is needed to load an
        // ad.
        if (YTAdMessageData == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the worker thread, so every listener call in this runnable also
                        // happens off the main thread.
                        String dataMsg = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);
                        // A response that is empty or starts with "Error" counts as a fetch
                        // failure.
                        if (!TextUtils.isEmpty(dataMsg) && !dataMsg.startsWith("Error")) {
                            try {
                                YTAdRespData respData = new Gson().fromJson(dataMsg, YTAdRespData.class);
                                YTAdMessageData = PandaConvertUtil.response2DataNew(respData);
                            } catch (Exception e) {
                                mListener.onFailed("AD_ERROR: APPINFOERROR");
                                return;
                            }
                            // The JSON is cached only after it parses, so the constructor's next
                            // read gets data that already converted once.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", dataMsg);
                            mListener.onFailed("FIRST INIT INFO");
                        } else {
                            mListener.onFailed("AD_ERROR: APPINFOERROR");

                        }
                    }
                }).start();
            } catch (Exception e) {
                // This catch sees only failures in creating or starting the thread; errors inside
                // run() are handled there.
                mListener.onFailed("Error=" + e.getMessage());
            }

            return;
        }
        try {
            if (TextUtils.isEmpty(mPandaInteractionId)) {
                mListener.onFailed("AD_FX_ERROR: No Plc Id");
                return;
            }
            // Both are reset so a position found by an earlier load cannot leak into this search.
            weight = 0;
            AdConfig = null;
            // Keeps the matching position with the smallest weight, and on ties the later one,
            // because the check is >=. For example, matches with weights 5, 3, 3 select the third.
            // A weight of 0 counts as nothing chosen yet, so the next match replaces it
            // unconditionally.
            for (int i = 0; i < YTAdMessageData.ytPositionDataNewList.size(); i++) {
                if (mPandaInteractionId.equals(YTAdMessageData.ytPositionDataNewList.get(i).type)) {
                    if (weight == 0) {
                        weight = YTAdMessageData.ytPositionDataNewList.get(i).weight;
                        AdConfig = YTAdMessageData.ytPositionDataNewList.get(i);
                    } else {
                        if(weight >= YTAdMessageData.ytPositionDataNewList.get(i).weight){
                            weight = YTAdMessageData.ytPositionDataNewList.get(i).weight;
                            AdConfig = YTAdMessageData.ytPositionDataNewList.get(i);
                        }
                    }
                }
            }


            // This is null when no position matched on this load.
            if (AdConfig == null) {
                mListener.onFailed("ERROR DATA ERROR");
                return;
            }

            // Chooses the SDK by comparing the position's provider string with two fixed values;
            // any other provider fails with "AD CLOSE".
            if ("广电猫猫".equals(AdConfig.provider)) {
                try {
                    // Sends SDK usage at most once per throttle window; see upload.
                    upload("GDMM", "6.043.20");
                    // This SDK must be initialised elsewhere first; otherwise the load fails at
                    // once.
                    if (!ReaperAdSDK.isInited()) {
                        mListener.onFailed("NO INIT GDMM");
                        return;
                    }
                    // Reports a page view for the position before asking the SDK for the ad.
                    ReaperAdSDK.getLoadManager().reportPV(AdConfig.positionId);
                    ReaperAdSpace adSpace = new ReaperAdSpace(AdConfig.positionId);
                    ReaperAdSDK.getLoadManager().loadInteractionAd(adSpace, new InteractionExpressAdListener() {
                        @Override
                        public void onInteractionExpressAdLoaded(List<InteractionExpressAdCallBack> mAdList) {
                            // Only the first ad of the list is used. An empty or null list
                            // produces no listener callback. Calling render() leads to either
                            // onRenderSuccess or onRenderFail.
                            if (mAdList != null && mAdList.size() > 0) {
                                mInteractionAd.setGdmmAd(mAdList.get(0));
                                mInteractionAd.getGdmmAd().render();

                            }
                        }

                        @Override
                        public void onAdClosed(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                            mListener.onAdClosed();
                        }

                        @Override
                        public void onAdClicked(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                            mListener.onAdClicked();
                        }

                        @Override
                        public void onAdShow(InteractionExpressAdCallBack interactionExpressAdCallBack) {
                            mListener.onAdShow();
                        }

                        @Override
                        public void onRenderFail(InteractionExpressAdCallBack callback, String s, int i) {
                            // Stores the failed ad, destroys it, then passes the SDK's message on
                            // as the failure text.
                            mInteractionAd.setGdmmAd(callback);
                            mInteractionAd.getGdmmAd().destroy();
                            mListener.onFailed(s);
                        }

                        @Override
                        public void onRenderSuccess(InteractionExpressAdCallBack callback) {
                            // A rendered GDMM ad replaces any KJ ad, so showInteractionAd shows
                            // only this one. Only now does the caller hear that the ad is ready.
                            mInteractionAd.setGdmmAd(callback);
                            mInteractionAd.setKjAd(null);
                            mListener.onRenderSuccess();
                        }

                        @Override
                        public void onFailed(String requestId, String errMsg) {
                            mListener.onFailed("GDMM ERROR requestId=" + requestId + "errMsg=" + errMsg);
                        }
                    });
                } catch (Exception e) {
                    mListener.onFailed("GDMM ERROR requestId=" + e.getMessage());
                }
            } else if ("铠甲".equals(AdConfig.provider)) {
                try {
                    upload("KJ", "1.10.26.66");
                    // For this SDK, load completion is reported to the listener as render success.
                    // Video completion is ignored.
                    KjInterstitialFullScreenVideoAd ad = new KjInterstitialFullScreenVideoAd(mActivity, AdConfig.positionId, new KjInterstitialFullScreenVideoADListener() {
                        @Override
                        public void onAdLoadComplete() {
                            mListener.onRenderSuccess();
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onAdShow() {
                            mListener.onAdShow();
                        }

                        @Override
                        public void onAdDismiss() {
                            mListener.onAdClosed();
                        }

                        @Override
                        public void onAdClick() {
                            mListener.onAdClicked();
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            mListener.onFailed("KJ ERROR errMsg=" + errMsg);
                        }
                    });
                    // The holder is updated before loading starts, so destroy can reach this ad
                    // even while it is still loading.
                    mInteractionAd.setGdmmAd(null);
                    mInteractionAd.setKjAd(ad);
                    ad.loadInterstitialAd();
                } catch (Exception e) {
                    mListener.onFailed("KJ ERROR errMsg=" + e.getMessage());
                }
            } else {
                mListener.onFailed("AD CLOSE");
            }
        } catch (Exception e) {
            mListener.onFailed("Error=" + e.getMessage());
        }

    }

    public void destroy() {
        try {
            // Each stored ad is destroyed independently. An exception from either is printed and
            // suppresses the rest.
            if (mInteractionAd.getGdmmAd() != null) {
                mInteractionAd.getGdmmAd().destroy();
            }
            if (mInteractionAd.getKjAd() != null) {
                mInteractionAd.getKjAd().destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showInteractionAd(Activity activity) {
        try {
            if (mInteractionAd.getGdmmAd() != null) {
                // The ad's tag works as a shown-once flag: null or false means not yet shown.
                // Setting it to true before showing makes repeated calls do nothing.
                if ((mInteractionAd.getGdmmAd().getTag() == null ? false : (Boolean) mInteractionAd.getGdmmAd().getTag()) == false) {
                    mInteractionAd.getGdmmAd().setTag(true);
                    mInteractionAd.getGdmmAd().showInteractionExpressAd(activity);
                }
            }
            if (mInteractionAd.getKjAd() != null) {
                // The KJ ad has no such flag, so it is asked to show on every call.
                mInteractionAd.getKjAd().showInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void upload(String from, String adVersion) {
        // The default of 0 makes the first check pass, because the elapsed time is then the full
        // current epoch time.
        long lastTime = (long) PandaSharedPreference.getData("LASTREQUESTTIME", 0L);
        //7200000 = 2H = 2*60*60*1000, 2小时之内只上传一次
        long tmDiff = System.currentTimeMillis() - lastTime;
        // The comparison is strict: exactly 7,200,000 ms elapsed still skips the upload.
        if (!(tmDiff > 7200000)) {
            return;
        }
        // Starts PandaUploadService with the city code, app version name, SDK label and the
        // version string passed in.
        Intent mIntent = new Intent(mContext, PandaUploadService.class);
        mIntent.putExtra("channelName", PandaMediaManager.CityCode);
        mIntent.putExtra("versionName", PandaMediaManager.versionName);
        mIntent.putExtra("from", from);
        mIntent.putExtra("adVersion", adVersion);
        mContext.startService(mIntent);
    }
}
