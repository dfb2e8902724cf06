/*
 * Adjusts the code page's text and icon sizes through style-aware helpers, and fetches and shows
 * an interstitial express ad for ad space "6301" from ReaperAdSDK. The ad flow runs in a fixed
 * order: check that the SDK is initialised, report a page view, load, render the first returned
 * ad, then show it once. The fragment's expressAdCallBack field carries the loaded ad from the
 * load callback to the render callback. The ad's tag records whether it has already been shown.
 */
package com.landario.zuogongjiao.app.ui.code

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.norrinix.loader.ReaperAdSDK
import com.norrinix.loader.adspace.ReaperAdSpace
import com.norrinix.loader.listener.InteractionExpressAdCallBack
import com.norrinix.loader.listener.InteractionExpressAdListener
import com.landario.baselibrary.ext.loge
import com.landario.zuogongjiao.app.ext.setStyleTextSize
import com.landario.zuogongjiao.app.ext.setViewStyleHeightAndWidth
import com.landario.zuogongjiao.app.ui.code.fragment.CodeFragment
import com.landario.zuogongjiao.app.util.DimenUtils

/**
 * 按样式调整乘车码页面的字体与图标尺寸
 */
fun CodeFragment.changeUIState() {
    // Every size is given in dp and converted to pixels with DimenUtils before use, so sizes scale
    // with screen density; each call passes two such sizes to setStyleTextSize.
    mDatabind.tvCodeName.setStyleTextSize(DimenUtils.dp2px(requireContext(), 18f).toFloat(), DimenUtils.dp2px(requireContext(), 19f).toFloat())
    listOf(mDatabind.tvCodeNum, mDatabind.tvCodeNumTip).forEach {
        it.setStyleTextSize(DimenUtils.dp2px(requireContext(), 15f).toFloat(), DimenUtils.dp2px(requireContext(), 17f).toFloat())
    }
    mDatabind.tvRefresh.setStyleTextSize(DimenUtils.dp2px(requireContext(), 12f).toFloat(), DimenUtils.dp2px(requireContext(), 17f).toFloat())
    mDatabind.tvBalance.setStyleTextSize(DimenUtils.dp2px(requireContext(), 12f).toFloat(), DimenUtils.dp2px(requireContext(), 17f).toFloat())
    listOf(
        mDatabind.tvTopUp,
        mDatabind.tvTopUpDetail,
        mDatabind.tvTravelRecord
    ).forEach {
        it.setStyleTextSize(DimenUtils.dp2px(requireContext(), 13f).toFloat(), DimenUtils.dp2px(requireContext(), 17f).toFloat())
    }
    // The copy icon gets four dp-based pixel values, passed to setViewStyleHeightAndWidth in this
    // order.
    mDatabind.ivCodeCopy.setViewStyleHeightAndWidth(
        DimenUtils.dp2px(requireContext(), 17f),
        DimenUtils.dp2px(requireContext(), 16f),
        DimenUtils.dp2px(requireContext(), 20f),
        DimenUtils.dp2px(requireContext(), 19f)
    )
}

fun CodeFragment.showThirdCenterDialogAd() {
    // 加载广告物料

    if (!ReaperAdSDK.isInited()) {
        " ReaperAdSDK is not init".loge("getDialogAD")
        // Without an initialised SDK nothing is reported or loaded; the problem is only logged.
        return
    }
    //  上报PV
    ReaperAdSDK.getLoadManager().reportPV("6301")
    // 创建广告位，传入广告位id
    val space = ReaperAdSpace("6301")
    // 广告加载
    ReaperAdSDK.getLoadManager().loadInteractionAd(space, activity, object : InteractionExpressAdListener {
        override fun onInteractionExpressAdLoaded(interactionExpressADS: MutableList<InteractionExpressAdCallBack>?) {
            if (interactionExpressADS != null && interactionExpressADS.size > 0) {
                // Only the first ad is kept in the fragment field and rendered; a null or empty
                // list leaves the field unchanged and nothing is shown.
                expressAdCallBack = interactionExpressADS[0]
                expressAdCallBack?.render()
            }
        }

        override fun onRenderSuccess(expressAdCallBack: InteractionExpressAdCallBack?) {
            // The ad is shown only while the host window is visible; if the activity, window or
            // decor view is null, the comparison is false and nothing is shown.
            val isFirstInit =
                activity?.window?.decorView?.visibility == View.VISIBLE
            if (isFirstInit && this@showThirdCenterDialogAd.expressAdCallBack != null) {
                // tag 为 true 表示该广告已经展示过
                val updateTag = this@showThirdCenterDialogAd.expressAdCallBack!!.tag != null && this@showThirdCenterDialogAd.expressAdCallBack!!.tag as Boolean
                // The tag is set before showing, so a later render success for the same stored ad
                // does not show it a second time; a null tag counts as not shown.
                if (!updateTag) {
                    this@showThirdCenterDialogAd.expressAdCallBack!!.tag = true
                    this@showThirdCenterDialogAd.expressAdCallBack!!.showInteractionExpressAd(activity)
                }
            }
        }

        override fun onRenderFail(expressAdCallBack: InteractionExpressAdCallBack?, message: String?, code: Int) {
            if (expressAdCallBack != null) {
                expressAdCallBack.destroy()
            }
        }

        override fun onAdShow(interactionExpressAdCallBack: InteractionExpressAdCallBack?) {
            //广告展示的回调
        }

        override fun onAdClicked(interactionExpressAdCallBack: InteractionExpressAdCallBack?) {
            //广告被点击的回调
        }

        override fun onAdClosed(interactionExpressAdCallBack: InteractionExpressAdCallBack?) {
            //广告关闭的回调
        }

        override fun onFailed(code: String?, message: String?) {
            // A load failure is only logged; nothing retries the load.
            LogUtils.eTag("OK", "广告:$code,$message")
        }

    })

}
