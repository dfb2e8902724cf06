/*
 * Collects third-party banner ads for HomeFragment. A loaded batch writes its size into the shared
 * viewSize and renders each ad. Each successful render adds the ad to bannerDataList and its view
 * to viewList. Once viewList reaches viewSize, showAd displays the views. Render and load failures
 * call showAd with whatever views have been collected so far.
 */
package com.landario.zuogongjiao.app.ui.home

import android.view.View
import com.norrinix.loader.listener.BannerPositionAdCallBack
import com.norrinix.loader.listener.BannerPositionAdListener
import com.landario.baselibrary.ext.loge
import kotlin.jvm.internal.Ref

class ThirdBannerAdListener(
    val viewSize: Ref.IntRef,
    val homeFragment: HomeFragment,
    val viewList: MutableList<View>
) : BannerPositionAdListener {
    override fun onBannerPositionAdLoaded(list: List<BannerPositionAdCallBack>) {
        // The count is set before rendering starts, so onRenderSuccess compares against the whole
        // batch. For example, with 3 ads, showAd runs after the third success.
        viewSize.element = list.size
        "onBannerPositionAdLoaded size:${list.size} ".loge("getThirdBannerAd")
        list.forEach {
            it.render()
        }
    }

    override fun onAdClicked(bannerPositionAdCallBack: BannerPositionAdCallBack) {
        "onAdClicked uuid: ${bannerPositionAdCallBack.getUUID()}".loge("getThirdBannerAd")
    }

    override fun onAdShow(bannerPositionAdCallBack: BannerPositionAdCallBack) {
        "onAdShow uuid:${bannerPositionAdCallBack.getUUID()}".loge("getThirdBannerAd")

    }

    override fun onRenderFail(
        bannerPositionAdCallBack: BannerPositionAdCallBack,
        msg: String,
        code: Int
    ) {
        "onRenderFail msg: $msg  , code= $code uuid: ${bannerPositionAdCallBack.getUUID()}".loge(
            "getThirdBannerAd"
        )
        // A failed ad never joins viewList. If 1 of 3 fails, the size stops at 2 and
        // onRenderSuccess never reaches the count, so this call is what shows the collected views.
        homeFragment.showAd(viewList)
        bannerPositionAdCallBack.destroy()
    }

    override fun onRenderSuccess(bannerPositionAdCallBack: BannerPositionAdCallBack) {
        "onRenderSuccess uuid:${bannerPositionAdCallBack.getUUID()}".loge("getThirdBannerAd")
        homeFragment.bannerDataList.add(bannerPositionAdCallBack)
        viewList.add(bannerPositionAdCallBack.expressAdView)
        // Show the banner once every loaded ad has been rendered
        if (viewSize.element == viewList.size) {
            homeFragment.showAd(viewList)
        }
        bannerPositionAdCallBack.setDislikeContext(homeFragment.requireActivity())


    }

    override fun onDislike(bannerPositionAdCallBack: BannerPositionAdCallBack, value: String) {
        "onDislike value: ${value}  uuid:${bannerPositionAdCallBack.getUUID()}".loge(
            "getThirdBannerAd"
        )
    }

    override fun onFailed(requestId: String, errMsg: String) {
        // On a failed load, viewList may be empty, and showAd receives it as is.
        homeFragment.showAd(viewList)
        " onFailed, requestId: $requestId errMsg: $errMsg".loge("getThirdBannerAd")
    }
}
