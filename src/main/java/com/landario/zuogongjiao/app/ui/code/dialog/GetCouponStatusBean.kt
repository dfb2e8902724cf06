package com.landario.zuogongjiao.app.ui.code.dialog

/**
 * Whether the user chose to use ride coupons ("1") or not.
 */
class GetCouponStatusBean {
    var isUseCoupon: String = "0"
}
