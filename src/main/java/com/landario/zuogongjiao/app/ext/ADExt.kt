/*
 * Loads a full-screen splash ad into the given container on SplashActivity and decides when to
 * leave for the home screen. getSplashAD checks that the ad SDK is initialised, reports a page
 * view, sizes the ad space to the screen with a 5-second skip countdown and timeout, then stores
 * and passes the listener built by getSplashViewListener. That listener calls gotoHome on skip,
 * failure or dismissal, and it sets the activity's isClicked and isAdDismiss flags. A dismissal
 * that arrives while activityStop is true sets the flag but does not navigate.
 */
package com.landario.zuogongjiao.app.ext

import android.widget.FrameLayout
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperSplashAdSpace
import com.norrinix.loader.listener.SplashViewListener
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.ui.splash.activity.SplashActivity
import com.landario.zuogongjiao.app.util.DimenUtils
import org.json.JSONObject

/**
 * 获取开屏广告
 */
fun SplashActivity.getSplashAD(view: FrameLayout, gotoHome: () -> Unit) {
    loge("fetchAd", "getSplashAD")
    // Without an initialised SDK no callback would ever arrive, so the splash goes straight to the
    // home screen instead of waiting.
    if (!ReaperAdSDK.isInited()) {
        loge("ReaperAdSDK is not init", "getSplashAD")
        gotoHome()
        return
    }
    // 广告 SDK 准备好以后，上报一次日活
    ReaperAdSDK.getLoadManager().reportPV("6093")
    // 1、创建开屏广告位，配置请求参数
    val splashAdSpace = ReaperSplashAdSpace("6093")
    // The ad view is sized to the full screen in pixels, as measured by DimenUtils.
    splashAdSpace.adViewHeight = DimenUtils.getScreenHeight(this)
    splashAdSpace.adViewWidth = DimenUtils.getScreenWidth(this)
    splashAdSpace.skipTime = 5 // 设置开屏底部 5 秒倒计时，倒计时结束跳到应用的主界面
    splashAdSpace.timeout = 5 * 1000L // 设置广告超时时间 5 秒，超时后会回传广告请求失败消息
    // 2、设置开屏 SplashViewListener
    splashViewListener = getSplashViewListener(gotoHome)
    // 3、通过 ReaperAdSDK.getLoadManager() 获取请求开屏广告的 API
    ReaperAdSDK.getLoadManager().loadSplashAd(splashAdSpace, this, view, splashViewListener)
}

/**
 *开屏回调
 */
fun SplashActivity.getSplashViewListener(gotoHome: () -> Unit): SplashViewListener {
    return object : SplashViewListener {
        override fun onSplashAdClick() {
            loge("onSplashAdClick. 点击广告", "getSplashAD")
            // Only records the click; navigation is left to the dismiss callback or the activity.
            isClicked = true
        }

        override fun onJumpClicked() {
            loge("onJumpClicked", "getSplashAD")
            gotoHome()
        }

        override fun onSplashAdDismiss() {
            loge("onSplashAdDismiss. 点击跳过或展示时间到. 跳转到应用主界面", "getSplashAD")
            isAdDismiss = true
            // Skipping navigation here stops the home screen from opening behind an ad landing
            // page or while the app is in the background.
            if (activityStop) {
                loge("onSplashAdDismiss. 广告被点击跳转到其它界面或按HOME键压入后台时，忽略此回调", "getSplashAD")
                return
            }
            gotoHome()
        }

        override fun onSplashAdFailed(str: String) {
            loge("onSplashAdFailed. 广告请求失败. 跳转到应用主界面. reason:$str", "getSplashAD")
            gotoHome()
        }

        override fun onSplashAdPresent() {
            loge("onSplashAdPresent. 广告成功展示", "getSplashAD")
        }

        override fun onSplashAdShow() {
            loge("onSplashAdShow. 广告在界面曝光", "getSplashAD")
        }

        override fun onAdInfo(adInfo: JSONObject) {
            loge("onAdInfo. adInfo: $adInfo", "getSplashAD")
        }
    }
}
