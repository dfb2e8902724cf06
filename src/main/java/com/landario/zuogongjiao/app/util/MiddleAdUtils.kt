/*
 * Loads one banner-position ad from the ad SDK into the given FrameLayout and reports the result
 * through the onSuccess, onError and onDislike lambdas. initMiddleAd clears the container and any
 * earlier ad, waits for layout to learn the container width, then requests the ad. The listener
 * renders the first returned ad and adds its view on render success. The held ad is shared with
 * the lifecycle hooks, which resume its video on onResume and destroy it on onDestroy, so the
 * object must be added as an observer of the owner's lifecycle for those hooks to run.
 */
package com.landario.zuogongjiao.app.util

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperBannerPositionAdSpace
import com.norrinix.loader.listener.BannerPositionAdCallBack
import com.norrinix.loader.listener.BannerPositionAdListener
import com.norrinix.loader.listener.BannerPositionAdListenerImpl
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.view.visible

/**
 *    desc   :聚合广告间插、插屏广告
 */
class MiddleAdUtils(
    val context: Activity,
    private val contentView: FrameLayout,
    val onSuccess: () -> Unit,
    val onError: () -> Unit,
    val onDislike: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * Wrapper passed to the load call; kept so releaseMiddleListener can release it before a later
     * request installs a new one.
     */
    private var middlePositionAdListenerImpl: BannerPositionAdListenerImpl? = null
    /**
     * Ad currently held by this object: set right after render() and again on render success,
     * cleared by destroyMiddleAd.
     */
    private var mAdCallback: BannerPositionAdCallBack? = null

    /**
     * Does nothing until an ad has been loaded, because mAdCallback is null before that.
     */
    override fun onResume(owner: LifecycleOwner) {
        //开发者需要在onResume回调需要添加调用
        mAdCallback?.resumeVideo()

        Log.e("MiddleAdUtils", "onResume")
    }


    override fun onDestroy(owner: LifecycleOwner) {
        // Destroys the held ad when the owner is destroyed, so the ad does not stay alive after
        // the screen is gone.
        destroyMiddleAd()
        Log.e("MiddleAdUtils", "onDestroy")
    }

    /**
     * 间屏广告
     */
    fun initMiddleAd() {
        // Without an initialized SDK the caller gets onError and the container is left untouched.
        if (!ReaperAdSDK.isInited()) {
            loge(msg = "ReaperAdSDK is not init", tag = "getThirdMiddleAd")
            onError()
            return
        }
        // Removing the old view and destroying the old ad first means a repeated call does not
        // stack a new ad on top of the previous one.
        if (contentView.childCount > 0) {
            contentView.removeAllViews()
        }
        destroyMiddleAd()
        ReaperAdSDK.getLoadManager().reportPV("4108")
        val space = ReaperBannerPositionAdSpace("4108")
        // The container is made visible before posting, so the posted block runs after a layout
        // pass gives it a real width; reading the width here directly could still give 0.
        contentView.visible()
        contentView.post {
            val width = DimenUtils.px2dp(context, contentView.width)
            // A width of 0 or less means the container has no laid-out size, so no request is made
            // and the caller gets onError.
            if (width <= 0) {
                // 对于首页贴片广告，如果广告的宽高设置为 0 。则本次请求不会成功
                onError()
            } else {
                // 设置广告宽度
                space.width = width
                // 是否需要展示不喜欢
                space.showDislikeView(true)
                // Any earlier listener wrapper is released and dropped before a new one is created
                // for this request.
                releaseMiddleListener()
                middlePositionAdListenerImpl = BannerPositionAdListenerImpl(object : BannerPositionAdListener {
                    override fun onBannerPositionAdLoaded(list: List<BannerPositionAdCallBack>) {
                        loge(msg = "onBannerPositionAdLoaded size:${list.size} ", tag = "getThirdMiddleAd")
                        if (list.isEmpty()) {
                            onError()
                        } else {
                            // Only the first ad is used; it is stored right after render() so
                            // onResume and destroyMiddleAd can reach it before the render result
                            // arrives.
                            val adCallBack = list[0]
                            //请开发者在获取广告回调后，主动调用render方法。
                            adCallBack.render()
                            mAdCallback = adCallBack
                        }
                    }

                    override fun onAdClicked(bannerPositionAdCallBack: BannerPositionAdCallBack) {
                        loge(msg = "onAdClicked uuid: ${bannerPositionAdCallBack.uuid}", tag = "getThirdMiddleAd")
                    }

                    override fun onAdShow(bannerPositionAdCallBack: BannerPositionAdCallBack) {
                        loge(msg = "onAdShow uuid:${bannerPositionAdCallBack.uuid}", tag = "getThirdMiddleAd")
                    }

                    override fun onRenderFail(
                        bannerPositionAdCallBack: BannerPositionAdCallBack,
                        msg: String, code: Int
                    ) {
                        //渲染失败，并不代表请求失败，自渲染和模版渲染均有可能失败
                        loge(msg = "onRenderFail msg: $msg  , code= $code uuid: ${bannerPositionAdCallBack.uuid}", tag = "getThirdMiddleAd")
                        // The caller is told through onError and the ad that failed to render is
                        // destroyed.
                        onError()
                        bannerPositionAdCallBack.destroy()

                    }

                    override fun onRenderSuccess(bannerPositionAdCallBack: BannerPositionAdCallBack) {
                        loge(msg = "onRenderSuccess uuid:${bannerPositionAdCallBack.uuid}", tag = "getThirdMiddleAd")
                        // onSuccess fires before the ad view is added to the container.
                        onSuccess()
                        contentView.addView(bannerPositionAdCallBack.getExpressAdView())
                        mAdCallback = bannerPositionAdCallBack
                        bannerPositionAdCallBack.setDislikeContext(context)
                    }

                    override fun onDislike(bannerPositionAdCallBack: BannerPositionAdCallBack, value: String) {
                        loge(msg = "onDislike value: $value  uuid:${bannerPositionAdCallBack.uuid}", tag = "getThirdMiddleAd")
                        // Only forwards to the caller; the ad view stays in the container unless
                        // the caller removes it.
                        onDislike()
                    }

                    override fun onFailed(requestId: String, errMsg: String) {
                        onError()
                        loge(msg = " onFailed, requestId: $requestId errMsg: $errMsg", tag = "getThirdMiddleAd")
                    }
                })
                ReaperAdSDK.getLoadManager()
                    .loadBannerPositionAd(space, context, middlePositionAdListenerImpl)
            }
        }
    }

    /**
     * 销毁广告。
     */
    private fun destroyMiddleAd() {
        loge(msg = "destroyAd", tag = "getThirdMiddleAd")
        mAdCallback?.destroy()
        mAdCallback = null
    }

    /**
     * 释放广告回调监听器。
     */
    private fun releaseMiddleListener() {
        if (middlePositionAdListenerImpl != null) {
            middlePositionAdListenerImpl?.release()
            middlePositionAdListenerImpl = null
        }
    }
}
