/*
 * Starts the media ad layer for the host app. init records the app id, a persisted device id and
 * the app version, then checks SharedPreferences to decide between setting up the ad SDKs from a
 * cached server config and fetching a fresh one. loadMessage fetches that config on a worker
 * thread and caches the raw JSON. If the SDKs are not yet set up, it also converts the JSON into
 * YTAdMessageData and posts AdCenter and ReaperAdSDK setup to mHandler. The static fields are
 * shared state, such as DeviceId, which YTAnalysisModel reads; isInitSdk stops SDK setup from
 * repeating.
 */
package com.lanmevik.media;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.norrinix.loader.ReaperAdSDK;
import com.google.gson.Gson;
import com.kaijia.adsdk.center.AdCenter;
import com.lanmevik.media.common.YTDictionarys;
import com.lanmevik.media.data.YTAdMsgData;
import com.lanmevik.media.data.YTAdRespData;
import com.lanmevik.media.utils.PandaConvertUtil;
import com.lanmevik.media.utils.PandaServerUtil;
import com.lanmevik.media.utils.PandaSharedPreference;
import com.lanmevik.media.utils.PandaUtils;

import java.util.UUID;

public class PandaMediaManager {

    /**
     * Lazily created singleton returned by getInstance.
     */
    private static PandaMediaManager PMM;

    public static Context mContext;
    public static String AppAdId = "";
    public static String AppSaasId = "";
    public static String CityCode = "";
    public static String DeviceId = "";
    public static String versionName = "";
    public static String titleBackgroundColor;
    public static String titleTextColor;
    /**
     * Parsed ad config. It starts as an empty YTAdMsgData and is replaced by the output of
     * PandaConvertUtil.response2DataNew, from either the cache or the server.
     */
    public static YTAdMsgData YTAdMessageData = new YTAdMsgData();

    /**
     * Taken from the first entry of the response's data list; it keeps its previous value when
     * that list is null or empty.
     */
    public static String storeUrl = "";
    public static boolean isOpenAdDebug = false;
    /**
     * Holds the version name stored under IS_NEW_VERISON by an earlier launch, or empty on first
     * run; init compares it with the current version.
     */
    public static String isNewVersion = "";

    /**
     * Set once AdCenter and ReaperAdSDK setup has been done or scheduled; after that, loadMessage
     * only refreshes the cached JSON.
     */
    public static boolean isInitSdk = false;

    public static String newsCity = "";

    public static void setNewsCity(String newsCity) {
        PandaMediaManager.newsCity = newsCity;
    }

    private AdCenter adCenter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance; SDK setup posted from the loadMessage worker runs on that thread.
     */
    public Handler mHandler = new Handler();

    /**
     * Double-checked creation: the synchronized block runs only while PMM is still null.
     */
    public static PandaMediaManager getInstance() {
        if (PMM == null) {
            synchronized (PandaMediaManager.class) {
                if (PMM == null)
                    PMM = new PandaMediaManager();
                return PMM;
            }
        }
        return PMM;
    }

    public void init(Context context, String appId) {
        try {
            mContext = context;
            AppAdId = appId;
            CityCode = appId;
            // Only the process whose name equals the package name goes on, so secondary processes
            // of the app never fetch config or set up SDKs.
            if (!mContext.getPackageName().equals(PandaUtils.getProcessName(mContext))) {
                return;
            }
            //初始化开佳广告
            adCenter = new AdCenter(mContext);

            versionName = PandaUtils.getAppVersion(mContext);
            PandaSharedPreference.getInstance(mContext, YTDictionarys.SP_NAME);
            DeviceId = (String) PandaSharedPreference.getData(YTDictionarys.DEVICE_ID, "");
            PandaSharedPreference.putData(YTDictionarys.APP_ID, appId);
            PandaSharedPreference.putData(YTDictionarys.CityCode, appId);
            // The device id is generated once as a random UUID and persisted, so later launches
            // reuse the same value.
            if (TextUtils.isEmpty(DeviceId)) {
                DeviceId = UUID.randomUUID().toString();
                PandaSharedPreference.putData(YTDictionarys.DEVICE_ID, DeviceId);
            }
            //判断是否是最新版本
            String versionName = PandaUtils.getAppVersion(mContext);
            // Three cases follow. With no stored version (first run), the current version is
            // stored and a fetch starts. With the same version, the cached config is used if there
            // is one. With a different version, the new version is stored and a fetch starts.
            isNewVersion = (String) PandaSharedPreference.getData(YTDictionarys.IS_NEW_VERISON, "");
            //写入缓存
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData(YTDictionarys.IS_NEW_VERISON, PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                if (TextUtils.equals(isNewVersion, versionName)) {
                    // There is no cached JSON for this version yet, so only a fetch can supply the
                    // config.
                    if (TextUtils.isEmpty((String) PandaSharedPreference.getData(YTDictionarys.AD_MESSAGE_DATA, ""))) {
                        //加载广告配置信息
                        loadMessage();
                        return;
                    }
                    try {
                        String currData = (String) PandaSharedPreference.getData(YTDictionarys.AD_MESSAGE_DATA, "");
                        YTAdRespData s = new Gson().fromJson(currData, YTAdRespData.class);
                        if (s.data != null && s.data.size() > 0) {
                            storeUrl = s.data.get(0).storeUrl;
                        }
                        YTAdMessageData = PandaConvertUtil.response2DataNew(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());

                        loadMessage();
                        return;
                    }
                    // The cached config drives SDK setup now. The loadMessage call below only
                    // rewrites the cache, so a changed server config takes effect on the next
                    // launch.
                    if (!isInitSdk) {
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.kjAppId)) {
                            adCenter.init(mContext, YTAdMessageData.adAppData.kjAppId);
                        }
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.gdmmAppId)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // gdmmAppId packs two ids separated by '#'. For example, "a#b"
                                    // splits into ids[0]="a" and ids[1]="b" and sets up
                                    // ReaperAdSDK. "a#" splits into just ["a"], because split
                                    // drops trailing empty strings, so setup is skipped.
                                    if (YTAdMessageData.adAppData.gdmmAppId.contains("#")) {
                                        String[] ids = YTAdMessageData.adAppData.gdmmAppId.split("#");
                                        // 通用多媒体SDK初始化
                                        if (ids.length > 1) {
                                            ReaperAdSDK.init(mContext, ids[0], ids[1]);
                                        }
                                    }
                                }
                            });
                        }
                        // Set before loadMessage starts its thread, so the worker sees true and
                        // does not repeat setup.
                        isInitSdk = true;
                        loadMessage();

                    }
                } else {
                    // A version change overwrites the stored version; the old AD_MESSAGE_DATA
                    // stays in prefs but is not read on this launch.
                    PandaSharedPreference.putData(YTDictionarys.IS_NEW_VERISON, versionName);
                    loadMessage();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PandaMediaManager", "INIT ERROR" + e.getMessage());
        }


    }

    /**
     * Same flow as init(Context, String), but it also stores saasId under SAAS_ID. Here AdCenter
     * is created and PandaSharedPreference is opened before the process check, so secondary
     * processes get those too.
     */
    public void init(Context context, String appId, String saasId) {
        try {
            mContext = context;
            AppAdId = appId;
            CityCode = appId;
            AppSaasId = saasId;

            //初始化开佳广告
            adCenter = new AdCenter(mContext);
            //初始化APP版本号
            versionName = PandaUtils.getAppVersion(mContext);
            PandaSharedPreference.getInstance(mContext, YTDictionarys.SP_NAME);
            //保证多进程不多次执行初始化操作
            if (!mContext.getPackageName().equals(PandaUtils.getProcessName(mContext))) {
                return;
            }
            DeviceId = (String) PandaSharedPreference.getData(YTDictionarys.DEVICE_ID, "");
            PandaSharedPreference.putData(YTDictionarys.APP_ID, appId);
            PandaSharedPreference.putData(YTDictionarys.CityCode, appId);
            PandaSharedPreference.putData(YTDictionarys.SAAS_ID, saasId);
            if (TextUtils.isEmpty(DeviceId)) {
                DeviceId = UUID.randomUUID().toString();
                PandaSharedPreference.putData(YTDictionarys.DEVICE_ID, DeviceId);
            }
            //判断是否是最新版本
            String versionName = PandaUtils.getAppVersion(mContext);
            isNewVersion = (String) PandaSharedPreference.getData(YTDictionarys.IS_NEW_VERISON, "");
            //写入缓存
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData(YTDictionarys.IS_NEW_VERISON, PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                if (TextUtils.equals(isNewVersion, versionName)) {
                    if (TextUtils.isEmpty((String) PandaSharedPreference.getData(YTDictionarys.AD_MESSAGE_DATA, ""))) {
                        //加载广告配置信息
                        loadMessage();
                        return;
                    }
                    try {
                        String currData = (String) PandaSharedPreference.getData(YTDictionarys.AD_MESSAGE_DATA, "");
                        YTAdRespData s = new Gson().fromJson(currData, YTAdRespData.class);
                        if (s.data != null && s.data.size() > 0) {
                            storeUrl = s.data.get(0).storeUrl;
                        }
                        YTAdMessageData = PandaConvertUtil.response2DataNew(s);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());

                        loadMessage();
                        return;
                    }
                    if (!isInitSdk) {
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.kjAppId)) {
                            adCenter.init(mContext, YTAdMessageData.adAppData.kjAppId);
                        }
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.gdmmAppId)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (YTAdMessageData.adAppData.gdmmAppId.contains("#")) {
                                        String[] ids = YTAdMessageData.adAppData.gdmmAppId.split("#");
                                        // 通用多媒体SDK初始化
                                        if (ids.length > 1) {
                                            ReaperAdSDK.init(mContext, ids[0], ids[1]);
                                        }
                                    }
                                }
                            });
                        }
                        isInitSdk = true;
                        loadMessage();

                    }
                } else {
                    PandaSharedPreference.putData(YTDictionarys.IS_NEW_VERISON, versionName);
                    loadMessage();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.i("PandaMediaManager", "INIT ERROR" + e.getMessage());
        }


    }

    /**
     * Fetches the config for AppAdId on a new thread on every call. An empty result, or one
     * starting with "Error", is ignored and leaves the cache untouched. Exceptions are swallowed,
     * so a parse failure leaves isInitSdk false and the cache as it was.
     */
    private void loadMessage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String s = PandaServerUtil.getAppInfo(AppAdId);
                    if (TextUtils.isEmpty(s) || s.startsWith("Error")) {
                        return;
                    }

                    // First usable config in this process: parse it, cache it and schedule SDK
                    // setup.
                    if (!isInitSdk) {
                        YTAdRespData respData = new Gson().fromJson(s, YTAdRespData.class);
                        if (respData.data != null && respData.data.size() > 0) {
                            storeUrl = respData.data.get(0).storeUrl;
                        }
                        YTAdMessageData = PandaConvertUtil.response2DataNew(respData);
                        PandaSharedPreference.putData(YTDictionarys.AD_MESSAGE_DATA, s);
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.kjAppId)) {
                            // Posted to mHandler because this code runs on the worker thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    adCenter.init(mContext, YTAdMessageData.adAppData.kjAppId);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(YTAdMessageData.adAppData.gdmmAppId)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (YTAdMessageData.adAppData.gdmmAppId.contains("#")) {
                                        String[] ids = YTAdMessageData.adAppData.gdmmAppId.split("#");
                                        // 通用多媒体SDK初始化
                                        if (ids.length > 1) {
                                            ReaperAdSDK.init(mContext, ids[0], ids[1]);
                                        }
                                    }
                                }
                            });
                        }
                        isInitSdk = true;

                    } else {
                        // The SDKs were already set up from the cache, so only the new JSON is
                        // stored, for the next launch.
                        PandaSharedPreference.putData(YTDictionarys.AD_MESSAGE_DATA, s);
                    }


                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Stores the title colors as given in static fields; nothing here parses or applies them.
     */
    public void setTheme(String backgroundColor, String textColor) {
        titleBackgroundColor = backgroundColor;
        titleTextColor = textColor;
    }
}
