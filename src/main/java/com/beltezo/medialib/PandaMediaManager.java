/*
 * Bootstraps the ad layer for the host app. One of four init overloads records the caller's ids in
 * static fields and in the PANDA_MEDIA_CACHE preference store, settles a persistent device id,
 * then either replays the cached ad config or fetches a new one. The cached JSON under
 * AD_MESSAGE_DATA is parsed with Gson into PandaAdRespData and converted by ConvertUtil into
 * PandaAdMsgData, whose ffAppId and cdnAppId start the FFAd and Brarovik SDKs. All data is static
 * and shared; the singleton only adds the Handler. isInitSdk keeps a start-up already done in init
 * from being repeated by loadMessage's background fetch, which then only refreshes the cache for
 * the next launch.
 */
package com.beltezo.medialib;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.brarovik.adsdk.configsdk.change.BrarovikLogTool;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFAdiTools;
import com.dordevel.ffadsdk.FFAdInitConfig;
import com.google.gson.Gson;
import com.beltezo.medialib.data.PandaAdMsgData;
import com.beltezo.medialib.data.PandaAdRespData;
import com.beltezo.medialib.utils.ConvertUtil;
import com.beltezo.medialib.utils.PandaServerUtil;
import com.beltezo.medialib.utils.PandaSharedPreference;
import com.beltezo.medialib.utils.PandaUtils;

import java.util.UUID;

public class PandaMediaManager {

    /**
     * Created lazily by getInstance with a second null check inside the class lock, so two racing
     * first calls still end up sharing one instance.
     */
    private static PandaMediaManager PMM = null;

    public static String titleBackgroundColor;      // 标题背景色
    public static String titleTextColor;            // 标题文字颜色

    /**
     * Starts as an empty object so readers get a non-null reference before any config loads; init
     * and loadMessage replace the reference rather than mutate it.
     */
    public static PandaAdMsgData APPPandaAdMessageData = new PandaAdMsgData();      // 广告数据
    /**
     * Taken from the first element of the response's data list; left unchanged when that list is
     * null or empty.
     */
    public static String storeUrl = "";                                             // 商店链接
    /**
     * Read only at the moment the SDKs are started, so it must be set before init to turn on
     * FFAdLogger debug output and BrarovikLogTool.isNeedShow.
     */
    public static boolean isOpenAdDebug = false;                                    // 是否开启调试模式
    /**
     * Holds the app version string read from IS_NEW_VERISON during init, not a boolean; empty on
     * the very first launch.
     */
    public static String isNewVersion = "";
    /**
     * Set once either init or loadMessage has started the SDKs; later config responses are then
     * only cached, not applied.
     */
    public static boolean isInitSdk = false;
    public static String oldChannel = "";

    public static void setOldChannel(String oldChannel) {
        PandaMediaManager.oldChannel = oldChannel;
    }

    /**
     * Returns the shared instance; all init overloads are instance methods, so callers go through
     * here first.
     */
    public static PandaMediaManager getInstance() {
        if (null == PMM) {
            synchronized (PandaMediaManager.class) {
                if (null == PMM) {
                    PMM = new PandaMediaManager();
                }
            }
        }
        return PMM;
    }

    /**
     * Persisted under DEVICE_ID; filled on first main-process launch from OAID if already known,
     * otherwise from a random UUID.
     */
    public static String DeviceId = "";
    public static String NewsId = "";
    /**
     * The id passed to PandaServerUtil.getAppInfo by loadMessage; every init overload sets it, and
     * CityCode, to its ffAppId.
     */
    public static String AppAdId = "";
    public static String AppSaasId = "";
    public static String mChannel = "";
    public static String CityCode = "";
    /**
     * Written from the MdidSdkHelper callback only when the identifier is reported as supported;
     * stays empty otherwise.
     */
    public static String OAID = "";

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance;
     * loadMessage posts the Brarovik start-up through it instead of running it on its worker
     * thread.
     */
    public Handler mHandler = new Handler();
    public static Context mContext;
    /**
     * Assigned on every init, including in non-main processes; the main-process path also shadows
     * it with a local of the same value.
     */
    public static String versionName = "";

    /**
     * Records ffAppId as both AppAdId and CityCode; the assignments through this write the static
     * fields shared by every caller.
     */
    public void init(Context mContext, final String ffAppId) {
        this.mContext = mContext;
        this.AppAdId = ffAppId;
        this.CityCode = ffAppId;

        versionName = PandaUtils.getAppVersion(mContext);

        // Binds the preference helper to the PANDA_MEDIA_CACHE store; this must come before any
        // getData or putData call below.
        PandaSharedPreference.getInstance(PandaMediaManager.mContext, "PANDA_MEDIA_CACHE");
        // Other processes stop here with only the static fields set: no device id, no cache
        // replay, no fetch and no SDK start-up.
        if (FFAdiTools.isMainProcess(PandaMediaManager.mContext)) {

            try {
                // Any exception from the identifier SDK is swallowed, leaving OAID empty so the
                // device id falls back to a UUID.
                MdidSdkHelper.InitSdk(mContext, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                        if (isSupport && idSupplier.isSupported()) {
                            OAID = idSupplier.getOAID();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Read before anything is generated, so a stored id wins and stays the same across
            // launches.
            DeviceId = (String)PandaSharedPreference.getData("DEVICE_ID", "");
            PandaSharedPreference.putData("APP_ID", ffAppId);
            PandaSharedPreference.putData("CityCode", ffAppId);
            // Only when no id is stored: OAID is used if it is already set when this line runs,
            // else a fresh UUID; either value is persisted at once.
            if (TextUtils.isEmpty(DeviceId)) {
                // UUID
                if (TextUtils.isEmpty(OAID)) {
                    DeviceId = UUID.randomUUID().toString();
                    PandaSharedPreference.putData("DEVICE_ID", DeviceId);
                } else {
                    DeviceId = OAID;
                    PandaSharedPreference.putData("DEVICE_ID", OAID);
                }
            }


            // Shadows the static versionName with the same value for the comparisons below.
            final String versionName = PandaUtils.getAppVersion(mContext);
            // The key spelled IS_NEW_VERISON must match exactly in every read and write.
            isNewVersion = (String)PandaSharedPreference.getData("IS_NEW_VERISON", "");
            // First launch: record the version and fetch; there is no cache to replay yet.
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData("IS_NEW_VERISON", PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                // Same version as last stored, for example both "1.3.0": the cached config, if
                // any, is applied immediately.
                if (TextUtils.equals(isNewVersion, versionName)) {
                    if (!TextUtils.isEmpty((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                        PandaAdMsgData pandaAdMsgData;
                        try {
                            PandaAdRespData pandaAdRespData = new Gson().fromJson((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), PandaAdRespData.class);
                            // Guards both a null and an empty data list before taking the first
                            // entry's storeUrl.
                            if (pandaAdRespData.data != null && pandaAdRespData.data.size() > 0) {
                                storeUrl = pandaAdRespData.data.get(0).storeUrl;
                            }
                            pandaAdMsgData = ConvertUtil.response2Data(pandaAdRespData);
                            APPPandaAdMessageData = pandaAdMsgData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());
                            loadMessage();
                            return;
                        }
                        // A repeated init in the same process skips start-up and the refresh fetch
                        // as well.
                        if (!isInitSdk) {
                            if (!TextUtils.isEmpty(pandaAdMsgData.adAppData.ffAppId)) {
                                // 初始化 ffsdk
                                FFAdInitConfig.init(mContext, APPPandaAdMessageData.adAppData.ffAppId);
                                if (isOpenAdDebug) {
                                    FFAdLogger.openDebugLog();
                                }
                            }
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.cdnAppId)) {
                                // Started directly on the calling thread here, unlike loadMessage,
                                // which posts this call to mHandler.
                                BrarovikMobSDK.instance().initSdk(mContext, APPPandaAdMessageData.adAppData.cdnAppId);
                                // 初始化 brarovikSdk
                                BrarovikLogTool.isNeedShow = isOpenAdDebug;
                            }
                            // Set before loadMessage so its background fetch only overwrites the
                            // cache instead of starting the SDKs a second time.
                            isInitSdk = true;
                            loadMessage();
                        }
                    } else {
                        // No cached config for this version yet: fetch and start from the
                        // response.
                        loadMessage();
                    }
                } else {
                    // Version changed, say "1.2.0" stored and "1.3.0" now: the old cache is
                    // ignored, the new version is recorded and config is fetched fresh.
                    PandaSharedPreference.putData("IS_NEW_VERISON", versionName);
                    loadMessage();
                }
            }
        }
    }

    /**
     * Same flow as the two-argument init, with saasId kept in AppSaasId and persisted under
     * SAAS_ID.
     */
    public void init(Context mContext, final String ffAppId, final String saasId) {
        this.mContext = mContext;
        this.AppAdId = ffAppId;
        this.CityCode = ffAppId;
        this.AppSaasId = saasId;

        versionName = PandaUtils.getAppVersion(mContext);

        PandaSharedPreference.getInstance(PandaMediaManager.mContext, "PANDA_MEDIA_CACHE");


        if (FFAdiTools.isMainProcess(PandaMediaManager.mContext)) {

            try {
                MdidSdkHelper.InitSdk(mContext, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                        if (isSupport && idSupplier.isSupported()) {
                            OAID = idSupplier.getOAID();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            DeviceId = (String)PandaSharedPreference.getData("DEVICE_ID", "");
            PandaSharedPreference.putData("APP_ID", ffAppId);
            PandaSharedPreference.putData("CityCode", ffAppId);
            // Written on each main-process init, so a different saasId replaces the previous one.
            PandaSharedPreference.putData("SAAS_ID", saasId);
            if (TextUtils.isEmpty(DeviceId)) {
                // UUID
                if (TextUtils.isEmpty(OAID)) {
                    DeviceId = UUID.randomUUID().toString();
                    PandaSharedPreference.putData("DEVICE_ID", DeviceId);
                } else {
                    DeviceId = OAID;
                    PandaSharedPreference.putData("DEVICE_ID", OAID);
                }
            }


            final String versionName = PandaUtils.getAppVersion(mContext);
            isNewVersion = (String)PandaSharedPreference.getData("IS_NEW_VERISON", "");
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData("IS_NEW_VERISON", PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                if (TextUtils.equals(isNewVersion, versionName)) {
                    if (!TextUtils.isEmpty((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                        PandaAdMsgData pandaAdMsgData;
                        try {
                            PandaAdRespData pandaAdRespData = new Gson().fromJson((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), PandaAdRespData.class);
                            if (pandaAdRespData.data != null && pandaAdRespData.data.size() > 0) {
                                storeUrl = pandaAdRespData.data.get(0).storeUrl;
                            }
                            pandaAdMsgData = ConvertUtil.response2Data(pandaAdRespData);
                            APPPandaAdMessageData = pandaAdMsgData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());
                            loadMessage();
                            return;
                        }
                        // The same guard as the two-argument init: start-up and refresh happen
                        // only while isInitSdk is still false.
                        if (!isInitSdk) {
                            if (!TextUtils.isEmpty(pandaAdMsgData.adAppData.ffAppId)) {
                                // 初始化 ffsdk
                                FFAdInitConfig.init(mContext, APPPandaAdMessageData.adAppData.ffAppId);
                                if (isOpenAdDebug) {
                                    FFAdLogger.openDebugLog();
                                }
                            }
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.cdnAppId)) {
                                BrarovikMobSDK.instance().initSdk(mContext, APPPandaAdMessageData.adAppData.cdnAppId);
                                // 初始化 brarovikSdk
                                BrarovikLogTool.isNeedShow = isOpenAdDebug;
                            }
                            isInitSdk = true;
                            loadMessage();
                        }
                    } else {
                        loadMessage();
                    }
                } else {
                    PandaSharedPreference.putData("IS_NEW_VERISON", versionName);
                    loadMessage();
                }
            }
        }
    }

    /**
     * Same flow as the two-argument init; newsId is kept in NewsId as its decimal string, 42
     * becoming "42", and is persisted under NEWS_ID.
     */
    public void init(Context mContext, final String ffAppId, int newsId) {
        this.mContext = mContext;
        this.AppAdId = ffAppId;
        this.NewsId = newsId + "";
        this.CityCode = ffAppId;

        versionName = PandaUtils.getAppVersion(mContext);

        PandaSharedPreference.getInstance(PandaMediaManager.mContext, "PANDA_MEDIA_CACHE");

        if (FFAdiTools.isMainProcess(PandaMediaManager.mContext)) {

            try {
                MdidSdkHelper.InitSdk(mContext, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                        if (isSupport && idSupplier.isSupported()) {
                            OAID = idSupplier.getOAID();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            DeviceId = (String)PandaSharedPreference.getData("DEVICE_ID", "");
            PandaSharedPreference.putData("APP_ID", ffAppId);
            PandaSharedPreference.putData("CityCode", ffAppId);
            // Passed to putData as the int itself, not the string kept in NewsId.
            PandaSharedPreference.putData("NEWS_ID", newsId);
            if (TextUtils.isEmpty(DeviceId)) {
                // UUID
                if (TextUtils.isEmpty(OAID)) {
                    DeviceId = UUID.randomUUID().toString();
                    PandaSharedPreference.putData("DEVICE_ID", DeviceId);
                } else {
                    DeviceId = OAID;
                    PandaSharedPreference.putData("DEVICE_ID", OAID);
                }
            }


            final String versionName = PandaUtils.getAppVersion(mContext);
            isNewVersion = (String)PandaSharedPreference.getData("IS_NEW_VERISON", "");
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData("IS_NEW_VERISON", PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                if (TextUtils.equals(isNewVersion, versionName)) {
                    if (!TextUtils.isEmpty((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                        PandaAdMsgData pandaAdMsgData;
                        try {
                            PandaAdRespData pandaAdRespData = new Gson().fromJson((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), PandaAdRespData.class);
                            if (pandaAdRespData.data != null && pandaAdRespData.data.size() > 0) {
                                storeUrl = pandaAdRespData.data.get(0).storeUrl;
                            }
                            pandaAdMsgData = ConvertUtil.response2Data(pandaAdRespData);
                            APPPandaAdMessageData = pandaAdMsgData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());
                            loadMessage();
                            return;
                        }
                        if (!isInitSdk) {
                            if (!TextUtils.isEmpty(pandaAdMsgData.adAppData.ffAppId)) {
                                // 初始化 ffsdk
                                FFAdInitConfig.init(mContext, APPPandaAdMessageData.adAppData.ffAppId);
                                if (isOpenAdDebug) {
                                    FFAdLogger.openDebugLog();
                                }
                            }
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.cdnAppId)) {
                                BrarovikMobSDK.instance().initSdk(mContext, APPPandaAdMessageData.adAppData.cdnAppId);
                                // 初始化 brarovikSdk
                                BrarovikLogTool.isNeedShow = isOpenAdDebug;
                            }
                            isInitSdk = true;
                            loadMessage();
                        }
                    } else {
                        loadMessage();
                    }
                } else {
                    PandaSharedPreference.putData("IS_NEW_VERISON", versionName);
                    loadMessage();
                }
            }
        }
    }

    /**
     * Combines the newsId and saasId variants: both are kept in static fields and persisted before
     * the shared device id and cache logic.
     */
    public void init(Context mContext, final String ffAppId, int newsId, final String saasId) {
        this.mContext = mContext;
        this.AppAdId = ffAppId;
        this.NewsId = newsId + "";
        this.CityCode = ffAppId;
        this.AppSaasId = saasId;

        versionName = PandaUtils.getAppVersion(mContext);

        PandaSharedPreference.getInstance(PandaMediaManager.mContext, "PANDA_MEDIA_CACHE");

        if (FFAdiTools.isMainProcess(PandaMediaManager.mContext)) {

            try {
                MdidSdkHelper.InitSdk(mContext, true, new IIdentifierListener() {
                    @Override
                    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                        if (isSupport && idSupplier.isSupported()) {
                            OAID = idSupplier.getOAID();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            DeviceId = (String)PandaSharedPreference.getData("DEVICE_ID", "");
            PandaSharedPreference.putData("APP_ID", ffAppId);
            PandaSharedPreference.putData("CityCode", ffAppId);
            // Both extra ids are written on each main-process init, replacing earlier values.
            PandaSharedPreference.putData("NEWS_ID", newsId);
            PandaSharedPreference.putData("SAAS_ID", saasId);
            if (TextUtils.isEmpty(DeviceId)) {
                // UUID
                if (TextUtils.isEmpty(OAID)) {
                    DeviceId = UUID.randomUUID().toString();
                    PandaSharedPreference.putData("DEVICE_ID", DeviceId);
                } else {
                    DeviceId = OAID;
                    PandaSharedPreference.putData("DEVICE_ID", OAID);
                }
            }


            final String versionName = PandaUtils.getAppVersion(mContext);
            isNewVersion = (String)PandaSharedPreference.getData("IS_NEW_VERISON", "");
            if (TextUtils.isEmpty(isNewVersion)) {
                PandaSharedPreference.putData("IS_NEW_VERISON", PandaUtils.getAppVersion(mContext));
                loadMessage();
            } else {
                if (TextUtils.equals(isNewVersion, versionName)) {
                    if (!TextUtils.isEmpty((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""))) {
                        PandaAdMsgData pandaAdMsgData;
                        try {
                            PandaAdRespData pandaAdRespData = new Gson().fromJson((String)PandaSharedPreference.getData("AD_MESSAGE_DATA", ""), PandaAdRespData.class);
                            if (pandaAdRespData.data != null && pandaAdRespData.data.size() > 0) {
                                storeUrl = pandaAdRespData.data.get(0).storeUrl;
                            }
                            pandaAdMsgData = ConvertUtil.response2Data(pandaAdRespData);
                            APPPandaAdMessageData = pandaAdMsgData;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("PandaMediaManager", "DATA ERROR" + e.getMessage());
                            loadMessage();
                            return;
                        }
                        if (!isInitSdk) {
                            if (!TextUtils.isEmpty(pandaAdMsgData.adAppData.ffAppId)) {
                                // 初始化 ffsdk
                                FFAdInitConfig.init(mContext, APPPandaAdMessageData.adAppData.ffAppId);
                                if (isOpenAdDebug) {
                                    FFAdLogger.openDebugLog();
                                }
                            }
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.cdnAppId)) {
                                BrarovikMobSDK.instance().initSdk(mContext, APPPandaAdMessageData.adAppData.cdnAppId);
                                // 初始化 brarovikSdk
                                BrarovikLogTool.isNeedShow = isOpenAdDebug;
                            }
                            isInitSdk = true;
                            loadMessage();
                        }
                    } else {
                        loadMessage();
                    }
                } else {
                    PandaSharedPreference.putData("IS_NEW_VERISON", versionName);
                    loadMessage();
                }
            }
        }
    }

    // 更新数据
    private void loadMessage() {
        // Each call starts a new thread, so the shared static fields below are written off the
        // caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uses the AppAdId from the most recent init.
                String ret = PandaServerUtil.getAppInfo(AppAdId);
                if (!TextUtils.isEmpty(ret)) {
                    // A null, empty or "Error"-prefixed response leaves the cache and the SDK
                    // state untouched.
                    if (!ret.startsWith("Error")) {
                        // SDKs not started yet: the response must parse and carry adAppData before
                        // it is cached or applied.
                        if (!isInitSdk) {
                            // 存储新数据
                            PandaAdMsgData pandaAdMsgData;
                            try {
                                PandaAdRespData pandaAdRespData = new Gson().fromJson(ret, PandaAdRespData.class);
                                if (pandaAdRespData.data != null && pandaAdRespData.data.size() > 0) {
                                    storeUrl = pandaAdRespData.data.get(0).storeUrl;
                                }
                                pandaAdMsgData = ConvertUtil.response2Data(pandaAdRespData);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a parse failure the response is not cached, so it cannot
                                // replace a cache that still parses.
                                return;
                            }
                            // Rejects a converted result without adAppData before it is cached, so
                            // no null adAppData is dereferenced below.
                            if (pandaAdMsgData == null || pandaAdMsgData.adAppData == null) {
                                return;
                            }

                            APPPandaAdMessageData = pandaAdMsgData;
                            // Raw JSON is stored so the next launch on the same version replays it
                            // through init.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", ret);
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.ffAppId)) {
                                // 初始化 ffsdk
                                FFAdInitConfig.init(mContext, APPPandaAdMessageData.adAppData.ffAppId);
                                if (isOpenAdDebug) {
                                    FFAdLogger.openDebugLog();
                                }
                            }
                            if (!TextUtils.isEmpty(APPPandaAdMessageData.adAppData.cdnAppId)) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 初始化 brarovikSdk
                                        BrarovikMobSDK.instance().initSdk(mContext, APPPandaAdMessageData.adAppData.cdnAppId);
                                        BrarovikLogTool.isNeedShow = isOpenAdDebug;
                                    }
                                });
                            }
                            // Set on the worker thread after start-up has been requested; any
                            // later fetch takes the cache-only branch.
                            isInitSdk = true;
                        } else {
                            // Already started: the raw response is cached unparsed, so it only
                            // takes effect when init replays it on a later launch.
                            PandaSharedPreference.putData("AD_MESSAGE_DATA", ret);
                        }
                    }
                }
            }
        }).start();
    }

    // 更换主题色
    public void setTheme(String titleBackgroundColor, String titleTextColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        this.titleTextColor = titleTextColor;
    }
}
