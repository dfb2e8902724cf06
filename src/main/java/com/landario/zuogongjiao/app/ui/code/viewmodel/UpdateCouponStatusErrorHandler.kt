/*
 * Coupon-status error callback: prints the stack trace; the saved coupon flag stays unchanged.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.AppException

object UpdateCouponStatusErrorHandler :
    ((AppException) -> Unit) {
    override fun invoke(p1: AppException) {
        p1.printStackTrace()
    }
}
