/*
 * Drives loading of one ad slot. requestAd validates input, starts an optional timeout and asks
 * FFDataCtrl for configuration. It then keeps the item whose adId matches and whose style fits,
 * and tries each entry of that item's list in order through the subclass's getCurlAdItem. An entry
 * asking to change, or with no adapter, moves on to the next index until one succeeds or the list
 * runs out. All failures funnel into errHandler, which stops the timer, reports the error, records
 * timing and destroys the current adapter and the data controller.
 */
package com.dordevel.ffadsdk.FFCore;

import android.content.Context;
import android.text.TextUtils;

import com.dordevel.ffadsdk.Common.Constants.FFBuildConfig;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.Common.Util.FFAdiTools;
import com.dordevel.ffadsdk.Common.Util.FFCountDownTimer;
import com.dordevel.ffadsdk.Common.network.HttpUtils;
import com.dordevel.ffadsdk.FFAdInitConfig;
import com.dordevel.ffadsdk.FFCore.Interface.FFBaseListener;
import com.dordevel.ffadsdk.FFCore.Interface.FFIDataListener;
import com.dordevel.ffadsdk.FFCore.Model.FFAdItemModel;
import com.dordevel.ffadsdk.FFCore.Model.FFAdModel;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class FFAdCtrl {


    protected Context context;
    protected String adId;
    protected String appId;
    protected String styleType;
    private FFAdItemModel adData;
    private long beginTime;
    protected long dataBeginTime;
    protected long dataLoadTime;
    /**
     * Index into the matched item's list of the entry currently being tried.
     */
    protected int curIndex;
    protected FFDataCtrl dataCtrler;
    protected FFBaseAd curAdItem;
    /**
     * Timeout in seconds. A value of 0 or below means no timer is started.
     */
    public int timeout = 0;
    protected FFCountDownTimer timeoutTimer;

    public FFAdCtrl(Context context, String styleType) {
        this.context = context;
        this.styleType = styleType;
        dataCtrler = new FFDataCtrl(context);

    }

    public FFAdCtrl(Context context, String styleType, boolean isCustom, String customAdId) {
        this.context = context;
        this.styleType = styleType;
        // A custom data controller is used only when isCustom is true and customAdId is non-null.
        if (isCustom && customAdId != null) {
            dataCtrler = new FFDataCtrl(context, true, customAdId);
        } else {
            dataCtrler = new FFDataCtrl(context);
        }

    }


    protected ArrayList<FFItemDataModel> getAdList() {

        // adData is assigned only in processAds, so this requires a prior match.
        return adData.getList();

    }


    public String getCurAdSn() {


        if (curAdItem == null) {
            return null;
        }


        return curAdItem.sdkSn;

    }


    /**
     * The loop stops at the first item whose adId matches, even if that item's style does not fit.
     * Later items with the same adId are never examined, and the request ends with 10005.
     */
    private void processAds(FFAdModel adData) {
        boolean isFindAD = false;
        ArrayList<FFAdItemModel> lstadDatas = adData.getList();

        for (int i = 0; i < lstadDatas.size(); i++) {

            FFAdItemModel tempad = lstadDatas.get(i);

            if (tempad.getAdId().equals(adId)) {

                // For information-flow requests either of two server style names is accepted. All
                // other requests need an exact style match.
                if ("INFORMATION_FLOW".equals(styleType)) {

                    //特殊处理AD信息流
                    if ("INFORMATION_FLOW".equals(tempad.getStyleType()) || "INFO_FLOW".equals(tempad.getStyleType())) {
                        isFindAD = true;
                        this.adData = tempad;
                    }

                } else if (styleType.equals(tempad.getStyleType())) {

                    isFindAD = true;
                    this.adData = tempad;

                }

                break;
            }

        }

        if (isFindAD) {

            startAd();

        } else {
            //没找到对应的广告样式
            errHandler(new FFAdError(10005));

        }

    }

    /**
     * Throws only when the SDK is not initialised. Every other failure goes through errHandler and
     * returns normally.
     */
    public void requestAd(final String appId, final String adIdent) throws Exception {


        beginTime = System.currentTimeMillis();
        FFAdLogger.d("开始调用");

        if (!FFAdInitConfig.isInit()) {

            throw new Exception("请在 Application onCreate() 执行FFAdInitConfig init~方法");

        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adIdent)) {

            errHandler(new FFAdError(10002));
            return;
        }


        // When isC() returns true, the request ends with error code 0 before any data is
        // requested.
        if (FFAdInitConfig.isC()) {
            errHandler(new FFAdError(0));
            return;
        }

        this.appId = appId;
        this.adId = adIdent;
        dataBeginTime = System.currentTimeMillis();

        // The timer starts before the data request, so the timeout covers both the configuration
        // fetch and every ad attempt.
        startTimeOutTimer();

        //加载数据
        dataCtrler.loadAdData(appId, adIdent, new FFIDataListener() {
            @Override
            public void dataSuccess(FFAdModel adData) {

                //处理数据
                recordDataTime(true);
                // Configuration returned for a different appId is rejected with 10005.
                if (appId.equals(adData.getAppId())) {

                    processAds(adData);

                } else {
                    //appId不匹配
                    errHandler(new FFAdError(10005));
                }


            }

            @Override
            public void dataError(FFAdError errerr) {
                //返回错误
                errHandler(errerr);
                // errHandler has already destroyed dataCtrler by the time the data time is
                // recorded.
                recordDataTime(false);
            }
        });
    }


    private void startAd() {
        FFAdLogger.d("数据处理完毕");
        curIndex = 0;
        // An empty list is an immediate 10005. Otherwise attempts begin at index 0.
        if (getAdList().isEmpty()) {
            errHandler(new FFAdError(10005));
            return;
        }
        runCurAdView(curIndex);

    }


    private void loadNextAd(FFAdError err) {


        if (curAdItem != null) {
            curAdItem.destroy();
        }

        // With 3 entries, a failure at index 0 or 1 moves to the next index. A failure at index 2
        // passes that entry's own error to errHandler.
        if (curIndex == getAdList().size() - 1) {

            errHandler(err);

        } else {
            //加载下一个广告
            FFAdLogger.d("切换下一个广告" + curIndex);
            curIndex++;
            runCurAdView(curIndex);
        }

    }

    private void runCurAdView(final int curIndex) {

        FFItemDataModel nextItem = getAdList().get(curIndex);

        // null means no adapter exists for this entry and is treated as a failed entry with 10011.
        curAdItem = getCurlAdItem(nextItem);

        if (curAdItem != null) {

            FFAdLogger.d("调用当前广告" + curAdItem.getClass().getName() + "  " + curIndex);

            // For example, with 3 entries only index 2 is told there is no fallback.
            curAdItem.setHasNextAd(curIndex < getAdList().size() - 1);

            curAdItem.setBaseListener(new FFBaseListener() {
                @Override
                public void adLoadSuccess() {

                    loadAdSuccess();
                }

                @Override
                public void adError(FFAdError err) {

                    errHandler(err);
                }

                @Override
                public void adChangeNext(FFAdError err) {
                    loadNextAd(err);
                }
            });

            curAdItem.startRunAd();

        } else {

            //广告器不存在
            FFAdLogger.d("广告器不存在");

            FFAdError adError = new FFAdError(10011);
            loadNextAd(adError);


        }

    }

    private void loadAdSuccess() {

        clearTimeOutTimer();
        FFAdLogger.d("广告响应成功" + (System.currentTimeMillis() - beginTime) + "--" + curIndex);
        recordAdLoadTime(true);

    }

    private void startTimeOutTimer() {

        try {

            if (timeout > 0) {
                // Both duration and interval are timeout times 1000 ms, so timeout 5 gives a
                // single 5000 ms countdown. onFinish destroys the current state before reporting
                // 10017.
                timeoutTimer = new FFCountDownTimer(context, (timeout) * 1000, (timeout) * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {

                        destroy();
                        errHandler(new FFAdError(10017));

                    }
                };


                timeoutTimer.start();
            }

        } catch (Exception e) {

            // Failure to create or start the timer is also reported as a timeout.
            errHandler(new FFAdError(10017));
        }


    }

    private void clearTimeOutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
    }


    protected void errHandler(FFAdError err) {

        clearTimeOutTimer();
        sendErrCode(err);

        // Only errors whose load type is 0 produce a failure timing report.
        if (err.getLoadType() == 0)
            recordAdLoadTime(false);

        destroy();
    }


    protected void destroy() {
        // References are nulled after destroying, so a second call does nothing more than cancel
        // the timer again.
        clearTimeOutTimer();
        if (curAdItem != null) {
            curAdItem.destroy();
            curAdItem = null;
        }

        if (dataCtrler != null) {
            dataCtrler.destroy();
            dataCtrler = null;
        }

    }


    private void sendErrCode(FFAdError err) {

        if (err.getErrCode() == 10006) {
            err.getServerCode();
        }

        // appId and adId are still null here when validation failed before they were stored.
        FFAdiTools.configApiErrorReport(context, appId, adId, err.getErrCode(), err.getUnionSn(), err.getUnionCode() + "");
    }

    private void recordDataTime(boolean status) {
        // Kept so the later load report can include it as ffctime. It stays 0 if configuration
        // never arrived.
        dataLoadTime = (System.currentTimeMillis() - dataBeginTime);
        FFAdLogger.d("数据请求耗时" + dataLoadTime);
    }

    private void recordAdLoadTime(boolean status) {

        // Measured from the start of requestAd. idx tells how far down the list the attempt
        // reached, and ctype is 1 for success or 0 for failure.
        long time = (System.currentTimeMillis() - beginTime);

        Map<String, Object> params = new HashMap<>();
        params.put("adid", adId);
        params.put("cid", "FF");
        params.put("ctype", status ? 1 : 0);
        params.put("ctime", time);
        params.put("ffctime", dataLoadTime);
        params.put("idx", curIndex);

        HttpUtils.doGetReportMaterial(context, FFBuildConfig.reportMaterial(), params, null);

    }


    /**
     * Called once per entry tried. Returning null makes the controller skip to the next entry.
     */
    protected abstract FFBaseAd getCurlAdItem(FFItemDataModel itemDataModel);


}
