/*
 * Loads one native ad through the com.rus.ck NativeAD library and fits it into the FFNativeAd
 * flow. loadAd sets up FFRusConfig if needed and starts the request. Each library callback is
 * re-posted through the handler before it reaches onAdLoaded or adError. onAdLoaded keeps the
 * first AdItem and turns it into a one-element FFNativeInfo list. renderAd relies on that stored
 * item and does nothing with the ad until a load has succeeded.
 */
package com.dordevel.ffadsdk.AdViews.Native.ad;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.dordevel.ffadsdk.AdViews.Native.FFNativeAd;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeInfo;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeLoadListener;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeShowListener;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeVideoListener;
import com.dordevel.ffadsdk.AdViews.Native.FFNativeViewContainer;
import com.dordevel.ffadsdk.AdViews.ffrus.FFRusConfig;
import com.dordevel.ffadsdk.FFCore.FFAdError;
import com.dordevel.ffadsdk.FFCore.Model.FFItemDataModel;
import com.rus.ck.AdItem;
import com.rus.ck.NativeAD;
import com.rus.ck.listener.AbstractNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FFNativeRusAd extends FFNativeAd {
	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * creates this ad. The listener uses it to move every result onto that thread.
	 */
	private Handler handler = new Handler();
	private NativeAD nativeAD;
	private AdItem adItem;
	private ArrayList<FFNativeInfo> nativeInfos;

	public FFNativeRusAd(Context context,
			int appPackage, String adId, String sdkSN, FFItemDataModel adData, FFNativeLoadListener loadListener) {
		super(context, appPackage, adId, sdkSN, adData, loadListener);
	}

	@Override
	protected void loadAd() {
		super.loadAd();
		// Library setup runs only when FFRusConfig reports it is not yet initialised.
		if (!FFRusConfig.isInit()) {
			FFRusConfig.init(context, adData.getUnion().getUnAppId());
		}
		Context context = this.context;
		String unAdId = adData.getUnion().getUnAdId();
		nativeAD = new NativeAD(context, unAdId, new AbstractNativeAdListener() {
			@Override
			public void onADLoaded(final List<AdItem> list) {
				handler.post(new Runnable() {
					@Override
					public void run() {						
						onAdLoaded(list);
					}
				});
			}

			@Override
			public void onADLoadFail(final int i) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The library's int code i is passed on as the third FFAdError argument.
						// Load failure and no-fill share code 10007 and differ only in their
						// message.
						adError(new FFAdError(10007, sdkSn, i, "onADLoadFail"));					
					}
				});
			}

			@Override
			public void onNoAD(final int i) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						adError(new FFAdError(10007, sdkSn, i, "no ad"));
					}
				});
			}
		});
		nativeAD.loadAD();
	}
	
	private void onAdLoaded(List<AdItem> list) {
		// A null or empty list counts as a failure, so adLoadSuccess is never reached without an
		// adItem.
		if (list == null || list.isEmpty()) {
			adError(new FFAdError(10007, sdkSn, 0, "返回数据为空"));
			return;
		}
		// The list is reused across loads. Clearing it drops the entry from an earlier load before
		// the new one is added.
		if (nativeInfos != null) {
			nativeInfos.clear();
		} else {
			nativeInfos = new ArrayList();
		}
		// Only the first item is kept, even when the library returns several.
		adItem = list.get(0);
		ArrayList<String> imgList = new ArrayList();
		FFNativeInfo nativeInfo = new FFNativeInfo();
		// Any type other than 301 becomes adType 1, using only the first URL as a single image
		// with its size. Type 301 becomes adType 2, with every URL copied into imgList.
		if (adItem.getType() != 301) {
			nativeInfo.setkAdImageUrl(adItem.getAurl()[0]);
			nativeInfo.setkAdImageHeight(adItem.getH());
			nativeInfo.setkAdImageWidth(adItem.getW());
			nativeInfo.setkAdTitle(adItem.getTitle());
			nativeInfo.setkAdDesc(adItem.getText());
			nativeInfo.setAdType(1);
		} else {
			for (int i = 0; i < adItem.getAurl().length; i++) {
				imgList.add(adItem.getAurl()[i]);
			}
			nativeInfo.setAdType(2);
			nativeInfo.setkAdimgList(imgList);
			nativeInfo.setkAdTitle(adItem.getTitle());
			nativeInfo.setkAdDesc(adItem.getText());
			nativeInfo.setkAdImageHeight(adItem.getH());
			nativeInfo.setkAdImageWidth(adItem.getW());
		}
		nativeInfo.setAdId(adId);
		// In the single-image branch imgList is still empty here, so the info carries an empty
		// list rather than null.
		nativeInfo.setkAdimgList(imgList);
		nativeInfo.setkAdTagName(this.adData.getIconText());
		nativeInfos.add(nativeInfo);
		// The internal success step and the listener callback both receive the same one-element
		// list.
		adLoadSuccess(nativeInfos);
		callAdNativeAdReceived(nativeInfos);
	}

	@Override
	public void renderAd(FFNativeViewContainer nativeContainer, List<View> list, FFNativeShowListener showListener) {
		super.setShowListener(showListener);
		// Without a prior successful load, this method only stores the show listener.
		if (adItem != null) {
			// Exposure is reported as soon as the ad is rendered, before the library is told.
			adExposure();
			callAdShow();
			adItem.onExposured(nativeContainer);
			if (list != null) {
				for (final View view : list) {
					view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View clickedView) {
							callAdClick();
							adClick();
							// view is the captured loop variable, the same view that was clicked.
							// The SDK and listener are notified before the library handles the
							// click.
							adItem.handleClick(view, null, true);
						}
					});
				}
			}
		}
	}

	@Override
	public void setVideoAdListener(FFNativeVideoListener videoListener) {
		
	}

}
