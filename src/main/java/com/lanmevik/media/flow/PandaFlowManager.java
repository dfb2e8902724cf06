/*
 * Loads a feed ad for a placement id in two stages. First it needs a shared position
 * configuration, which is cached as JSON in preferences and parsed into a static field. Then it
 * picks the matching entry with the lowest weight, and that entry's provider string chooses either
 * KaijiaNativeModelAd or a ReaperAdSDK banner-position ad. The two requestFlowAd overloads follow
 * the same path and differ only in how the ad width is set; results reach the caller only through
 * the PandaFlowListener held in mListener. When no configuration exists yet, a request fetches and
 * caches it on a worker thread and reports failure, so the caller has to request again. upload
 * starts a reporting service when more than two hours have passed since the stored
 * LASTREQUESTTIME, and destory releases the last banner ad.
 */
package com.lanmevik.media.flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.norrinix.loader.ReaperAdSDK;
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace;
import com.norrinix.loader.listener.BannerPositionAdCallBack;
import com.norrinix.loader.listener.BannerPositionAdListener;
import com.google.gson.Gson;
import com.kaijia.adsdk.Interface.NativeModelListener;
import com.kaijia.adsdk.Tools.KaijiaNativeModelAd;
import com.kaijia.adsdk.bean.DrawSlot;
import com.kaijia.adsdk.bean.ModelAdResponse;
import com.kaijia.adsdk.global.KJADSize;
import com.lanmevik.media.PandaMediaManager;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.data.YTPositionNewData;
import com.lanmevik.media.listener.PandaFlowListener;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUploadService;
import com.lanmevik.media.utils.PandaUtils;

import java.util.List;

public class PandaFlowManager {

    private String TAG = "PandaFlowManager";
    /**
     * Public and static, so every instance reads the same parsed configuration. The constructor
     * fills it from preferences, and a request fills it from the server while it is still null.
     */
    public static YTAdMsgData YTAdMessageData;
    /**
     * Used only by upload, to build and start the service intent.
     */
    private Context mContext;
    private KaijiaNativeModelAd kaijiaNativeModel = null;
    /**
     * Last banner callback from the ReaperAdSDK branch. It is destroyed before the next load in
     * that branch and in destory.
     */
    private BannerPositionAdCallBack adContent;
    private String mPandaFlowId;//广告位ID
    /**
     * Overwritten on every request and read by all callbacks, including the worker thread.
     * Callbacks still pending from an earlier request therefore reach the listener of the latest
     * one.
     */
    private PandaFlowListener mListener;
    /**
     * Stays -1 until the width overload sets it, and only that overload reads it.
     */
    private int mViewWidth = -1;
    /**
     * Entry chosen by the latest lowest-weight search. Its provider picks the branch, and its
     * positionId is what the ad library receives.
     */
    private YTPositionNewData AdConfig = null;
    private int weight;

    public PandaFlowManager(Context context) {
        mContext = context;
        try {
            // Reads the cached value twice, once for the empty check and once to parse. An empty
            // or absent cache leaves YTAdMessageData as it was, which may be a value set by an
            // earlier instance.
            if (!TextUtils.isEmpty((String) PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                YTAdMessageData = PandaConvertUtil.response2DataNew(new Gson().fromJson((String) PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), YTAdRespData.class));
            }


        } catch (Exception e) {
            // A bad cache is only logged, so construction never fails. The next request then
            // fetches from the server if the field is still null.
            e.printStackTrace();
            Log.d(TAG, String.valueOf(e.getMessage()));

        }
    }


    /**
     * 申请Flow广告
     *
     * @param activity
     * @param PlcId    广告位ID
     * @param listener 监听类
     * @param width    广告宽度
     */
    public void requestFlowAd(final Activity activity, final int width, String PlcId, final PandaFlowListener listener) {
        // These fields are written before any check, so every failure path below reports to this
        // call's listener.
        mListener = listener;
        mPandaFlowId = PlcId;
        mViewWidth = width;
        // Without configuration no provider can be picked, so this call only loads configuration
        // and never shows an ad.
        if (null == YTAdMessageData) {
            try {
                // The fetch runs on a new thread, so listener callbacks from this path arrive off
                // the calling thread.
                new Thread(new Runnable() {
                    public void run() {

                        String jsonStr = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);

                        // Null, empty, or text starting with "Error" counts as a failed fetch.
                        if (!TextUtils.isEmpty(jsonStr) && !jsonStr.startsWith("Error")) {
                            try {
                                // A parse failure reports an error and leaves the cache unchanged,
                                // so the next request retries the fetch.
                                YTAdMessageData = PandaConvertUtil.response2DataNew(new Gson().fromJson(jsonStr, YTAdRespData.class));
                            } catch (Exception e) {
                                mListener.onAdFailedLoaded("AD_ERROR: APPINFOERROR");
                                return;
                            }

                            // Only JSON that parsed is stored, so a later instance's constructor
                            // can rebuild the configuration from it.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", jsonStr);
                            // Success is still reported through onAdFailedLoaded with "FIRST INIT
                            // INFO". The caller must call requestFlowAd again to get an ad, and
                            // that call takes the else branch.
                            mListener.onAdFailedLoaded("FIRST INIT INFO");
                        } else {
                            mListener.onAdFailedLoaded("AD_ERROR: APPINFOERROR");
                        }
                    }
                }).start();
            } catch (Exception ex) {
                // Only exceptions from creating or starting the thread land here; anything thrown
                // inside run() does not reach this catch.
                mListener.onAdFailedLoaded("Error=" + ex.getMessage());
            }
        } else {
            try {
                // Checked only when configuration exists; with a null configuration the id is
                // never looked at.
                if (TextUtils.isEmpty(mPandaFlowId)) {
                    mListener.onAdFailedLoaded("AD_FX_ERROR: No Plc Id");
                    return;
                }
                // Selects the matching entry with the lowest weight. On a tie the later entry wins
                // because of >=, so weights 5, 3, 3 select the third entry. A weight of 0 counts
                // as unset and the next match replaces it, so weights 0, 7 select 7. weight and
                // AdConfig are instance fields reset at the start of each call, so every request
                // starts fresh.
                weight = 0;
                AdConfig = null;
                for (int i = 0; i < YTAdMessageData.ytPositionDataNewList.size(); i++) {
                    // The caller's id is matched against each entry's type field, while the
                    // library later receives the chosen entry's positionId.
                    if (mPandaFlowId.equals(YTAdMessageData.ytPositionDataNewList.get(i).type)) {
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

                // Reached when no entry's type equals the given id.
                if (null == AdConfig) {
                    mListener.onAdFailedLoaded("ERROR DATA ERROR");
                    return;
                }

                // Putting the constant first makes a null provider fall through to the final else,
                // which reports "AD CLOSE".
                if ("铠甲".equals(AdConfig.provider)) {
                    try {

                        // Runs before the ad request. An exception from upload, such as a stored
                        // LASTREQUESTTIME that isn't a Long, is caught below and reported as a KJ
                        // error.
                        upload("KJ", "1.10.26.66");
                        // Width is the caller's value, and -2 is passed for the height.
                        KJADSize userSize = new KJADSize(mViewWidth, -2);

                        // A single ad is requested, and reqSuccess uses only the first response.
                        DrawSlot slot = new DrawSlot.Builder()
                                .setAdZoneId(AdConfig.positionId)   //广告位ID
                                .setAdNum(1)     //广告请求数量
                                .setKjadSize(userSize).build();

                        // The instance is kept in a field, and each request replaces it with a new
                        // one.
                        kaijiaNativeModel = new KaijiaNativeModelAd(activity, slot, new NativeModelListener() {
                            @Override
                            public void reqSuccess(List<ModelAdResponse> adResponses) {
                                if (null != adResponses && adResponses.size() > 0) {
                                    // onAdLoaded and onAdRenderSuccess are both sent with the same
                                    // view, one right after the other.
                                    mListener.onAdLoaded(adResponses.get(0).getView());
                                    mListener.onAdRenderSuccess(adResponses.get(0).getView());
                                } else {
                                    // A null or empty response list is reported as a failure
                                    // rather than ignored.
                                    mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + "NO AD LIST IS EMPTY");
                                }
                            }

                            @Override
                            public void onAdShow(View adView) {

                            }

                            @Override
                            public void onAdClose(View adView) {
                                mListener.onAdClose(adView);
                            }

                            @Override
                            public void onAdClick(View adView) {
                                mListener.onAdClick(adView);
                            }

                            @Override
                            public void reqError(String msg) {
                                mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + msg);
                            }
                        });

                        kaijiaNativeModel.requestAd();
                    } catch (Exception e) {
                        mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + e.getMessage());
                    }
                } else if ("广电猫猫".equals(AdConfig.provider)) {
                    try {
                        upload("GDMM", "6.043.20");
                        // The previous banner is released before a new load, even when the init
                        // check below then fails.
                        if (adContent != null) {
                            adContent.setTag(null);
                            adContent.destroy();
                        }

                        // The SDK is not initialised here; if it isn't initialised already, the
                        // request fails.
                        if (!ReaperAdSDK.isInited()) {
                            mListener.onAdFailedLoaded("AD_GDMM_ERROR: ERROR = " + "INIT ERROR");
                            return;
                        }
                        // A page view for the position is reported before the load starts, even if
                        // the load then fails.
                        ReaperAdSDK.getLoadManager().reportPV(AdConfig.positionId);

                        ReaperBannerPositionAdSpace space = new ReaperBannerPositionAdSpace(AdConfig.positionId, ReaperBannerPositionAdSpace.AdSize.AD_SIZE_W600xH150_L_TEXT_R_PICTURE);
                        // The caller's width is passed on without conversion.
                        space.setWidth(mViewWidth);//单位为dp
                        //加载广告内容
                        ReaperAdSDK.getLoadManager().loadBannerPositionAd(space, activity, new BannerPositionAdListener() {

                            @Override
                            public void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> bannerPositionAdCallBackList) {
                                if (null != bannerPositionAdCallBackList && bannerPositionAdCallBackList.size() > 0) {
                                    // The first item is stored and rendered, and the listener
                                    // hears nothing until onRenderSuccess or onRenderFail. A null
                                    // or empty list produces no listener callback at all.
                                    adContent = bannerPositionAdCallBackList.get(0);
                                    adContent.render();
                                }
                            }

                            @Override
                            public void onFailed(String msg, String msg2) {
                                // Only the first message is forwarded; the second argument is
                                // dropped.
                                mListener.onAdFailedLoaded("GDMM FLOW ERROR=" + msg);

                            }

                            @Override
                            public void onAdShow(BannerPositionAdCallBack adCallBack) {
                                mListener.onAdExposure(adCallBack.getExpressAdView());
                            }

                            @Override
                            public void onAdClicked(BannerPositionAdCallBack adCallBack) {
                                mListener.onAdClick(adCallBack.getExpressAdView());
                            }

                            @Override
                            public void onRenderSuccess(BannerPositionAdCallBack bannerPositionAdCallBack) {
                                // Replaces adContent with the rendered callback, so destory and
                                // the next request release this one.
                                adContent = bannerPositionAdCallBack;
                                // The requesting activity is handed to the callback for its
                                // dislike handling.
                                adContent.setDislikeContext(activity);
                                mListener.onAdRenderSuccess(adContent.getExpressAdView());
                            }

                            @Override
                            public void onRenderFail(BannerPositionAdCallBack bannerPositionAdCallBack, String msg, int i) {
                                // The failed item is destroyed here before the error is reported.
                                bannerPositionAdCallBack.destroy();
                                mListener.onAdFailedLoaded("GDMM FLOW ERROR=" + msg);
                            }

                            @Override
                            public void onDislike(BannerPositionAdCallBack adCallBack, String message) {
                                // A close reports the view of the callback passed in, but only
                                // while some banner is held in adContent.
                                if (null != adContent) {
                                    mListener.onAdClose(adCallBack.getExpressAdView());
                                }
                            }
                        });
                    } catch (Exception e) {
                        mListener.onAdFailedLoaded("AD_GDMM_ERROR: ERROR = " + e.getMessage());
                    }
                } else {
                    // Any provider other than the two known strings, including null, ends the
                    // request with "AD CLOSE".
                    mListener.onAdFailedLoaded("AD CLOSE");
                }
            } catch (Exception ex) {
                // Catches runtime errors in the search, such as a null position list, and reports
                // them as "Error=" messages.
                mListener.onAdFailedLoaded("Error=" + ex.getMessage());
            }
        }

    }

    /**
     * 申请Flow广告
     *
     * @param activity
     * @param PlcId    广告位ID
     * @param listener 监听类
     */
    public void requestFlowAd(final Activity activity, String PlcId, final PandaFlowListener listener) {
        // Same flow as the width overload, with only the ad sizes differing. mViewWidth is neither
        // set nor read here.
        mListener = listener;
        mPandaFlowId = PlcId;
        if (null == YTAdMessageData) {
            try {
                new Thread(new Runnable() {
                    public void run() {

                        String jsonStr = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);

                        if (!TextUtils.isEmpty(jsonStr) && !jsonStr.startsWith("Error")) {
                            try {
                                YTAdMessageData = PandaConvertUtil.response2DataNew(new Gson().fromJson(jsonStr, YTAdRespData.class));
                            } catch (Exception e) {
                                mListener.onAdFailedLoaded("AD_ERROR: APPINFOERROR");
                                return;
                            }

                            PandaSharedPreference.putData("AD_MESSAGE_DATA", jsonStr);
                            mListener.onAdFailedLoaded("FIRST INIT INFO");
                        } else {
                            mListener.onAdFailedLoaded("AD_ERROR: APPINFOERROR");
                        }
                    }
                }).start();
            } catch (Exception ex) {
                mListener.onAdFailedLoaded("Error=" + ex.getMessage());
            }
        } else {
            try {
                if (TextUtils.isEmpty(mPandaFlowId)) {
                    mListener.onAdFailedLoaded("AD_FX_ERROR: No Plc Id");
                    return;
                }
                // Same lowest-weight selection as the width overload, with the same tie and zero
                // rules.
                weight = 0;
                AdConfig = null;
                for (int i = 0; i < YTAdMessageData.ytPositionDataNewList.size(); i++) {
                    if (mPandaFlowId.equals(YTAdMessageData.ytPositionDataNewList.get(i).type)) {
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
                if (null == AdConfig) {
                    mListener.onAdFailedLoaded("ERROR DATA ERROR");
                    return;
                }

                if ("铠甲".equals(AdConfig.provider)) {
                    try {
                        upload("KJ", "1.10.26.66");
                        // -1 is passed as the width here instead of a caller value.
                        KJADSize userSize = new KJADSize(-1, -2);

                        DrawSlot slot = new DrawSlot.Builder()
                                .setAdZoneId(AdConfig.positionId)   //广告位ID
                                .setAdNum(1)     //广告请求数量
                                .setKjadSize(userSize).build();

                        kaijiaNativeModel = new KaijiaNativeModelAd(activity, slot, new NativeModelListener() {
                            @Override
                            public void reqSuccess(List<ModelAdResponse> adResponses) {
                                if (null != adResponses && adResponses.size() > 0) {
                                    mListener.onAdLoaded(adResponses.get(0).getView());
                                    mListener.onAdRenderSuccess(adResponses.get(0).getView());
                                } else {
                                    mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + "NO AD LIST IS EMPTY");
                                }
                            }

                            @Override
                            public void onAdShow(View adView) {

                            }

                            @Override
                            public void onAdClose(View adView) {
                                mListener.onAdClose(adView);
                            }

                            @Override
                            public void onAdClick(View adView) {
                                mListener.onAdClick(adView);
                            }

                            @Override
                            public void reqError(String msg) {
                                mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + msg);
                            }
                        });

                        kaijiaNativeModel.requestAd();
                    } catch (Exception e) {
                        mListener.onAdFailedLoaded("AD_KJ_ERROR: ERROR = " + e.getMessage());
                    }
                } else if ("广电猫猫".equals(AdConfig.provider)) {
                    try {
                        upload("GDMM", "6.043.20");
                        if (adContent != null) {
                            adContent.setTag(null);
                            adContent.destroy();
                        }

                        if (!ReaperAdSDK.isInited()) {
                            mListener.onAdFailedLoaded("AD_GDMM_ERROR: ERROR = " + "INIT ERROR");
                            return;
                        }
                        ReaperAdSDK.getLoadManager().reportPV(AdConfig.positionId);

                        ReaperBannerPositionAdSpace space = new ReaperBannerPositionAdSpace(AdConfig.positionId, ReaperBannerPositionAdSpace.AdSize.AD_SIZE_W600xH150_L_TEXT_R_PICTURE);
                        // Screen width is read in pixels and passed through px2dip before
                        // setWidth, so the banner width follows the screen rather than a
                        // caller-given width.
                        int screenWidth = PandaUtils.getScreenWidth(activity);
                        space.setWidth(PandaUtils.px2dip(activity, screenWidth));//单位为dp
                        //加载广告内容
                        ReaperAdSDK.getLoadManager().loadBannerPositionAd(space, activity, new BannerPositionAdListener() {

                            @Override
                            public void onBannerPositionAdLoaded(List<BannerPositionAdCallBack> bannerPositionAdCallBackList) {
                                if (null != bannerPositionAdCallBackList && bannerPositionAdCallBackList.size() > 0) {
                                    adContent = bannerPositionAdCallBackList.get(0);
                                    adContent.render();
                                }
                            }

                            @Override
                            public void onFailed(String msg, String msg2) {
                                mListener.onAdFailedLoaded("GDMM FLOW ERROR=" + msg);

                            }

                            @Override
                            public void onAdShow(BannerPositionAdCallBack adCallBack) {
                                mListener.onAdExposure(adCallBack.getExpressAdView());
                            }

                            @Override
                            public void onAdClicked(BannerPositionAdCallBack adCallBack) {
                                mListener.onAdClick(adCallBack.getExpressAdView());
                            }

                            @Override
                            public void onRenderSuccess(BannerPositionAdCallBack bannerPositionAdCallBack) {
                                adContent = bannerPositionAdCallBack;
                                adContent.setDislikeContext(activity);
                                mListener.onAdRenderSuccess(adContent.getExpressAdView());
                            }

                            @Override
                            public void onRenderFail(BannerPositionAdCallBack bannerPositionAdCallBack, String msg, int i) {
                                bannerPositionAdCallBack.destroy();
                                mListener.onAdFailedLoaded("GDMM FLOW ERROR=" + msg);
                            }

                            @Override
                            public void onDislike(BannerPositionAdCallBack adCallBack, String message) {
                                if (null != adContent) {
                                    mListener.onAdClose(adCallBack.getExpressAdView());
                                }
                            }
                        });
                    } catch (Exception e) {
                        mListener.onAdFailedLoaded("AD_GDMM_ERROR: ERROR = " + e.getMessage());
                    }
                } else {
                    mListener.onAdFailedLoaded("AD CLOSE");
                }
            } catch (Exception ex) {
                mListener.onAdFailedLoaded("Error=" + ex.getMessage());
            }
        }

    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Releases only the banner held in adContent, clearing its tag first just as the request path
     * does.
     */
    public void destory() {
        if (null != adContent) {
            adContent.setTag(null);
            adContent.destroy();
        }
    }


    private void upload(String from, String adVersion) {
        // The stored value must be a Long or the cast throws. The default 0L means a missing entry
        // always passes the check below.
        long last = (Long) PandaSharedPreference.getData("LASTREQUESTTIME", 0L);
        // 2 * 60 * 60 * 1000 is 7,200,000 ms, which is two hours. For example, last = 1,000,000
        // and now = 8,300,000 give 7,300,000, so the service starts; at now = 8,000,000 the
        // difference is 7,000,000 and nothing starts. This method never writes LASTREQUESTTIME
        // itself.
        if (System.currentTimeMillis() - last > 2 * 60 * 60 * 1000) {
            // The extras carry channel and version values read from static PandaMediaManager
            // fields, plus the branch label and version string passed in.
            Intent sintent = new Intent(mContext, PandaUploadService.class);
            sintent.putExtra("channelName", PandaMediaManager.CityCode);
            sintent.putExtra("versionName", PandaMediaManager.versionName);
            sintent.putExtra("from", from);
            sintent.putExtra("adVersion", adVersion);
            mContext.startService(sintent);
        }
    }


}
