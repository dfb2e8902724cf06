/*
 * Requests native feed ads from the Baidu mobads library and wraps the first response in a
 * FeedNativeView, which the SDK receives as a ready-made child view. loadAd sets up FFBaiduConfig
 * if needed, builds a BaiduNative with a listener and sends the request. The listener either
 * reports an error, or stores nativeResponse and publishes a one-item FFNativeInfo list. renderAd
 * depends on that stored response. It records impressions only when FFAdCheckShow signals that the
 * container was shown, and it forwards clicks on the whole container.
 */
package com.dordevel.ffadsdk.AdViews.Native.ad;

import android.content.Context;
import android.view.View;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobad.feeds.XAdNativeResponse;
import com.baidu.mobads.component.FeedNativeView;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeAd;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeInfo;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeLoadListener;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeShowListener;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeViewContainer;
import com.dordevel.ffadsdk.AdViews.ffbaidu.FFBaiduConfig;
import com.dordevel.ffadsdk.Common.Util.FFAdCheckShow;
import com.dordevel.ffadsdk.Common.Util.FFAdLogger;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.dordevel.ffadsdk.FFCore.layout.FFAdView;

import java.util.ArrayList;
import java.util.List;

public class FFNativeSmartBaiduAd extends FFNativeAd {

    private NativeResponse nativeResponse;

    public FFNativeSmartBaiduAd(Context context, int appPackage, String adId, String sdkSN, FFItemDataModel adData, FFNativeLoadListener loadListener) {
        super(context, appPackage, adId, sdkSN, adData, loadListener);

    }

    @Override
    protected void loadAd() {
        super.loadAd();
        // The library is initialised only when FFBaiduConfig reports it has not been set up.
        if (!FFBaiduConfig.isInit()) {
            FFBaiduConfig.init(context, adData.getUnion().getUnAppId());
        }
        BaiduNative baiduNative = new BaiduNative(context, adData.getUnion().getUnAdId(),
                new BaiduNative.BaiduNativeNetworkListener() {

                    @Override
                    public void onNativeFail(NativeErrorCode arg0) {
                        // The library's NativeErrorCode is dropped. Every failure reaches adError
                        // with code 10007 and 0 as the third argument.
                        adError(new FFAdError(10007, sdkSn, 0, "百度加载错误"));
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> arg0) {
                        FFAdLogger.i( "调用百度成功");
                        // A null or empty list fails the load before nativeResponse is set, so
                        // renderAd stays inactive.
                        if (arg0 == null || arg0.isEmpty()) {
                            adError(new FFAdError(10007, sdkSn, 0, "返回数据为空"));
                            return;
                        }
                        FeedNativeView feedNativeView = new FeedNativeView(FFNativeSmartBaiduAd.this.context);
                        nativeResponse = arg0.get(0);
                        // FeedNativeView renders the ad content itself, so no title, image or
                        // description fields are copied into FFNativeInfo.
                        feedNativeView.setAdData((XAdNativeResponse) nativeResponse);
                        ArrayList<FFNativeInfo> nativeInfoList = new ArrayList<>();
                        FFNativeInfo nativeInfo = new FFNativeInfo();
                        // Type 0 with a child view hands the caller the rendered FeedNativeView
                        // instead of raw material.
                        nativeInfo.setAdType(0);
                        nativeInfo.setChildView(feedNativeView);
                        nativeInfo.setAdId(adId);
                        nativeInfoList.add(nativeInfo);
                        // This is set after the info is added to the list. The list holds the same
                        // object, so the tag still appears in what is published.
                        nativeInfo.setkAdTagName(adData.getIconText());
                        adLoadSuccess(nativeInfoList);
                        callAdNativeAdReceived(nativeInfoList);
                    }
                });
        // Only the download-confirmation policy is configured; every other request setting keeps
        // the builder's default.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        baiduNative.makeRequest(requestParameters);
    }

    @Override
    public void renderAd(FFNativeViewContainer nativeContainer, List<View> list, FFNativeShowListener showListener) {
        super.setShowListener(showListener);
        // Nothing is wired up until a successful load has stored nativeResponse, but the show
        // listener is stored either way.
        if (nativeResponse != null) {
            FFAdCheckShow.registerViewForInteraction(context, nativeContainer, new FFAdView.IFFAdViewShow() {
                @Override
                public void adShow() {
                    // The impression is recorded with the library first, then reported to the
                    // listener and the SDK. This happens only when adShow is called, not at render
                    // time.
                    nativeResponse.recordImpression(nativeContainer);
                    callAdShow();
                    adExposure();
                }

                @Override
                public void adClose() {

                }
            });
            // Clicks are taken on the whole container, and this replaces any click listener
            // already set on it.
            nativeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The library handles the click before the SDK and the listener are told.
                    nativeResponse.handleClick(nativeContainer);
                    adClick();
                    callAdClick();
                }
            });
        }
    }
}
