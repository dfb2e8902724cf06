/*
 * A centered popup that only inflates dialog_coupon_up_limit and adds no behaviour of its own.
 */
package com.landario.zuogongjiao.app.ui.home.dialog

import android.content.Context

import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.CenterPopupView

class CouponUpLimitDialog(context: Context) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_coupon_up_limit


}
