/*
 * Shows a splash ad in a caller's ViewGroup by looking up a placement id in a shared ad
 * configuration and handing the result to one of two ad SDKs. The configuration lives in the
 * static APPPandaAdMessageData. The constructor restores it from JSON cached under
 * "AD_MESSAGE_DATA"; if it is still null, requestSplashAd fetches and caches it on a background
 * thread. Once the configuration is loaded, requestSplashAd maps the placement to an FF id and a
 * CDN id, picks either the CDN view or the FF manager, and forwards that SDK's events to the
 * PandaSplashListener. onResume, onPause and onStop reach only the FF manager, and onDestroy
 * reaches only the CDN view.
 */
package com.beltezo.medialib.splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;
import com.brarovik.adsdk.configsdk.ad.splash.BrarovikSplashView;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashAdListener;
import com.dordevel.ffadsdk.AdViews.Splash.FFSplashManager;
import com.google.gson.Gson;
import com.beltezo.medialib.PandaMediaManager;
import com.beltezo.medialib.data.PandaAdMsgData;
import com.beltezo.medialib.data.PandaAdRespData;
import com.beltezo.medialib.listener.PandaSplashListener;
import com.beltezo.medialib.utils.ConvertUtil;
import com.beltezo.medialib.utils.PandaServerUtil;
import com.beltezo.medialib.utils.PandaSharedPreference;

/**
 * 开屏管理类
 */
public class PandaSplashManager {
    private Context mContext;
    private String mPlcId;
    /**
     * FF and CDN position ids for the current placement, cleared and refilled by each
     * requestSplashAd call from the matching entry.
     */
    private String ffId;
    private String cdnId;

    /**
     * Created only on the FF path; the lifecycle methods skip it while it is null.
     */
    private FFSplashManager mSplashManager;
    /**
     * Replaced on every request and used by every callback, including those fired from the
     * background init thread.
     */
    private PandaSplashListener mListener;
    /**
     * Read only on the FF path, where it goes to setTimeout; it must be set before requestSplashAd
     * to take effect.
     */
    private int timeOut = 5;

    /**
     * Static, so every instance shares one parsed configuration; null sends requestSplashAd down
     * its fetch branch.
     */
    public static PandaAdMsgData APPPandaAdMessageData;

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * Created only on a CDN path and released by onDestroy.
     */
    private BrarovikSplashView brarovikSplashView;


    public PandaSplashManager(Context context) {
        mContext = context;
        try {
            // Reads the raw server JSON saved after a successful fetch; the empty-string default
            // skips parsing.
            String adData = (String) PandaSharedPreference.getData("AD_MESSAGE_DATA", "");
            if (!TextUtils.isEmpty(adData)) {

                APPPandaAdMessageData = ConvertUtil.response2Data(new Gson().fromJson(adData, PandaAdRespData.class));
            }
        } catch (Exception e) {
            // Parse failures are only printed, so the static data keeps its previous value, and a
            // null value makes the next request fetch again.
            e.printStackTrace();
        }
    }


    /**
     * 请求开屏
     */
    public void requestSplashAd(final Activity activity, final ViewGroup viewGroup, String plcId, PandaSplashListener listener) {
        mListener = listener;
        mPlcId = plcId;
        // Without configuration this call never shows an ad: it fetches the data and reports a
        // failure in every outcome, so a later call is the one that can display.
        if (APPPandaAdMessageData == null) {
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the calling thread, so every listener call in this block fires
                        // on this background thread.
                        String app = PandaServerUtil.getAppInfo(PandaMediaManager.AppAdId);
                        // A reply starting with "Error" is handled the same way as an empty one.
                        if (!TextUtils.isEmpty(app) && !app.startsWith("Error")) {
                            try {
                                APPPandaAdMessageData = ConvertUtil.response2Data(new Gson().fromJson(app, PandaAdRespData.class));
                            } catch (Exception e) {
                                Log.e("PandaMedia", "SDK init Error " + app);
                                mListener.onSplashFailed("APP INFO ERROR ");
                                return;
                            }
                            // Cached only after parsing succeeds, so a later instance's
                            // constructor can restore valid data.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", app);
                            // Reported as a failure even on success, which tells the caller the
                            // data is ready and the request can be retried.
                            mListener.onSplashFailed("FIRST INIT DATA");
                        } else {
                            Log.e("PandaMedia", "SDK init Error " + app);
                            mListener.onSplashFailed("APP INFO ERROR ");
                        }
                    }
                }).start();

            } catch (Exception ex) {
                // Catches only failures in creating or starting the thread; exceptions inside run
                // are handled in that block.
                mListener.onSplashFailed("Error=" + ex.getMessage());
            }
        } else {
            try {
                if (TextUtils.isEmpty(mPlcId)) {
                    mListener.onSplashFailed("ERROR NO PLCID");
                    return;
                }

                // ffId and cdnId are reset per call, so an id that matches no position ends in
                // "AD CLOSE".
                ffId = null;
                cdnId = null;
                // Takes the first position whose id equals mPlcId; the break stops later
                // duplicates from overriding that match.
                for (int i = 0; i < APPPandaAdMessageData.pandaPositionDataList.size(); i++) {
                    if (mPlcId.equals(APPPandaAdMessageData.pandaPositionDataList.get(i).id)) {
                        ffId = APPPandaAdMessageData.pandaPositionDataList.get(i).FFPositionId;
                        cdnId = APPPandaAdMessageData.pandaPositionDataList.get(i).CDNPositionId;
                        break;
                    }
                }

                // Branch choice, e.g. ffId "a" with cdnId "b" takes CDN, since CDN wins when both
                // ids are set. ffId "a" with cdnId null takes FF, a CDN id alone takes CDN, and
                // neither id gives "AD CLOSE".
                if (!TextUtils.isEmpty(ffId) && !TextUtils.isEmpty(cdnId)) {
                    try {
                        // Reports the launch on its own thread before the view loads, labelled
                        // with the SDK name and version string.
                        upload("CDN", "8.6.2");
                        brarovikSplashView = new BrarovikSplashView(activity, cdnId, viewGroup);
                        brarovikSplashView.setListener(new BrarovikSplashAdListener() {
                            @Override
                            public void onADExposure() {
                                // The CDN SDK reports exposure separately from receipt: the server
                                // show count is sent here, while the listener's display callback
                                // comes from onADReceiv.
                                PandaServerUtil.showSplash(APPPandaAdMessageData.cityCode, PandaMediaManager.versionName, 1);
                            }

                            @Override
                            public void onADFailed(String s) {
                                mListener.onSplashFailed("AD_CDN_ERROR:" + s);
                            }

                            @Override
                            public void onADReceiv() {
                                mListener.onSplashDisplay();
                            }

                            @Override
                            public void onADClick() {

                                mListener.onSplashClick();
                            }

                            @Override
                            public void onAdClose() {
                                mListener.onSplashClose();
                            }

                        });
                        // The view goes into the caller's container before loading starts.
                        viewGroup.addView(brarovikSplashView);
                        brarovikSplashView.loadAd();
                    } catch (Exception e) {
                        mListener.onSplashFailed("AD_CDN_ERROR:" + e.getMessage());
                    }
                } else {
                    if (!TextUtils.isEmpty(ffId) && TextUtils.isEmpty(cdnId)) {
                        try {
                            upload("FF", "3.3.1");
                            // Each request creates a new manager that replaces the earlier one, so
                            // the lifecycle methods act on the latest FF request.
                            mSplashManager = new FFSplashManager(mContext);
                            mSplashManager.setTimeout(this.timeOut);

                            // Combines the app-level FF id from adAppData with the position's
                            // ffId.
                            mSplashManager.requestAd(activity, APPPandaAdMessageData.adAppData.ffAppId, ffId, viewGroup, new FFSplashAdListener() {
                                @Override
                                public void onAdDisplay() {
                                    // Unlike the CDN path, this single callback both records the
                                    // show with the server and notifies the listener.
                                    PandaServerUtil.showSplash(APPPandaAdMessageData.cityCode, PandaMediaManager.versionName, 1);
                                    mListener.onSplashDisplay();
                                }

                                @Override
                                public void onAdClose() {
                                    mListener.onSplashClose();
                                }

                                @Override
                                public void onAdClick() {
                                    mListener.onSplashClick();
                                }

                                @Override
                                public void onAdFailed(String s) {
                                    mListener.onSplashFailed("AD_FF_ERROR:" + s);
                                }
                            }, true);
                        } catch (Exception e) {
                            mListener.onSplashFailed("AD_FF_ERROR:" + e.getMessage());
                        }
                    } else {
                        // Same CDN flow as above, reached when the position has a CDN id but no FF
                        // id.
                        if (!TextUtils.isEmpty(cdnId) && TextUtils.isEmpty(ffId)) {
                            try {
                                upload("CDN", "8.6.2");
                                brarovikSplashView = new BrarovikSplashView(activity, cdnId, viewGroup);
                                brarovikSplashView.setListener(new BrarovikSplashAdListener() {

                                    @Override
                                    public void onADExposure() {
                                        PandaServerUtil.showSplash(APPPandaAdMessageData.cityCode, PandaMediaManager.versionName, 1);
                                    }

                                    @Override
                                    public void onADFailed(String s) {

                                        mListener.onSplashFailed("AD_CDN_ERROR:" + s);
                                    }

                                    @Override
                                    public void onADReceiv() {
                                        mListener.onSplashDisplay();
                                    }

                                    @Override
                                    public void onADClick() {

                                        mListener.onSplashClick();
                                    }

                                    @Override
                                    public void onAdClose() {
                                        mListener.onSplashClose();
                                    }
                                });
                                viewGroup.addView(brarovikSplashView);
                                brarovikSplashView.loadAd();
                            } catch (Exception e) {
                                mListener.onSplashFailed("AD_CDN_ERROR:" + e.getMessage());
                            }

                        } else {

                            // Reached when no position matched the placement, or the matched
                            // position has both ids empty.
                            mListener.onSplashFailed("AD CLOSE");
                        }
                    }
                }

            } catch (Exception exception) {
                // The exception message can be null, and it is passed on unchanged.
                mListener.onSplashFailed(exception.getMessage());
            }
        }
    }


    /**
     * Forwards only to the FF manager, so it does nothing after a CDN-only request.
     */
    public void onResume() {
        if (mSplashManager != null)
            mSplashManager.onResume();
    }

    public void onStop() {
        if (mSplashManager != null)
            mSplashManager.onStop();
    }

    public void onPause() {
        if (mSplashManager != null)
            mSplashManager.onPause();
    }

    /**
     * Releases only the CDN view; the FF manager receives no destroy call here.
     */
    public void onDestroy() {
        if (brarovikSplashView != null) {
            brarovikSplashView.destroy();
        }
    }


    /**
     * Fire-and-forget: the launch report runs on a new thread and its result is never read.
     */
    private void upload(final String method, final String sdkVersion) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The channel falls back to CityCode when oldChannel is null or empty.
                PandaServerUtil.uploadLaunch(TextUtils.isEmpty(PandaMediaManager.oldChannel) ? PandaMediaManager.CityCode : PandaMediaManager.oldChannel, PandaMediaManager.versionName, method, sdkVersion);
            }
        }).start();
    }
}
