/*
 * Stores the captured coupon flag in SysConsts when invoked as the update's success callback.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.base.SysConsts

class UpdateCouponStatusSuccessHandler(private val isUseCoupon: Boolean) :
    ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        SysConsts.setIsUseCoupon(isUseCoupon)
    }
}
