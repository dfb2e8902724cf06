/*
 * Mutable holder for one coupon alert record with an optional nested coupon configuration; fields
 * start empty or zero until assigned.
 */
package com.landario.zuogongjiao.app.ui.home.model

class CouponAlertMsgBean {
    var id: String = ""
    var userId: String = ""
    var sendId: String = ""
    var sendCouponName: String = ""
    var sendGetType: Int = 0
    var isAlreadyAlert: Int = 0
    var createTime: String = ""
    /**
     * Null until a configuration is assigned, so callers must check before reading it.
     */
    var couponConfigMsg: CouponConfigMsgDTO? = null
    var sendNumEveryBody: Int = 0

    class CouponConfigMsgDTO {
        var instructions: String? = ""
        var frequency: String? = ""
        var reduceAmount: String? = ""
        var discount: String? = ""
        var fullPrice: String? = ""
        var mold: Int = 0
    }
}
