/*
 * Records in the view model's isPopAdShow flag whether the home popup ad is on screen. Once the ad
 * is dismissed, the coupon alert follows.
 */
package com.landario.zuogongjiao.app.ui.home

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * @desc   : 首页广告监听
 */
class PopupAdCallback(
    private val homeFragment: HomeFragment

) : SimpleCallback(){
    override fun onShow(popupView: BasePopupView?) {
        super.onShow(popupView)
        homeFragment.viewModel.isPopAdShow = true
    }

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
        // The flag is cleared before the coupon alert is shown, so that delayed ad checks can run
        // again.
        homeFragment.viewModel.isPopAdShow = false
        //弹出商圈优惠弹窗
        homeFragment.showCouponAlertMsg()
    }

}
