/*
 * Waits 2000 ms after being called, then may request the dialog ad, which is followed by the
 * coupon alert.
 */
package com.landario.zuogongjiao.app.ui.home

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay

/**
 * @desc   :首页广告弹窗延迟2s
 */
internal suspend fun showDialogAdAfterDelay(
    homeFragment: HomeFragment,
    activity: FragmentActivity
) {
    delay(2000)
    //显示首页广告
    LogUtils.d(homeFragment.TAG, "首页广告:" + homeFragment.mMainViewModel.tabIndex)
    // The ad is requested only when tab 0 is selected and no popup ad is already marked as
    // showing.
    if (homeFragment.mMainViewModel.tabIndex == 0 && !homeFragment.viewModel.isPopAdShow) {//第0个
        // The flag is set before the request, so any other run of this function that checks after
        // this point skips its own request.
        homeFragment.viewModel.isPopAdShow = true
        homeFragment.getThirdDialogAD(activity){
            //生活优惠
            homeFragment.showCouponAlertMsg()
        }
    }
}
