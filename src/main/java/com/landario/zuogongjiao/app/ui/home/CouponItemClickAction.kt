/*
 * Handles a tap on the home coupon item by opening the coupon list screen and then closing the
 * coupon alert dialog.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.ui.green.activity.CouponListActivity
import com.landario.zuogongjiao.app.ui.home.dialog.CouponAlertDialog

/**
 * @desc   :首页商圈优惠Item事件
 */
internal class CouponItemClickAction(
    private val homeFragment:HomeFragment,
    private val couponAlertDialog:CouponAlertDialog

):()->Unit {
    override fun invoke() {
        // If the fragment has no activity, no screen is started, but the dialog below is still
        // dismissed.
        homeFragment.activity?.apply {
            startActivity(Intent(this, CouponListActivity::class.java)
                .putExtras())
        }
        couponAlertDialog.dismiss()
    }

}
