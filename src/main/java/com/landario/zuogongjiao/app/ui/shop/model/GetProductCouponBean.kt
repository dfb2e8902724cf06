/*
 * A mutable coupon record whose non-null fields default to empty strings or "1". A new instance
 * can be read without null checks; only the fields typed with ? can hold null.
 */
package com.landario.zuogongjiao.app.ui.shop.model

class GetProductCouponBean {
    var phone: String? = ""
    var userId: String? = ""
    var id: String = ""
    var sendId: String = ""
    var sendIdNo: String = ""
    // 优惠券名称
    var sendCouponName: String = ""
    var sendInstructions: String = ""
    var sendGetMsg: String = ""
    var couponConfigId: String = ""
    var couponConfigTitle: String = ""
    var couponConfigType: String = ""
    var couponConfigMold: Int = 1 //赋值 1折扣券2抵扣券
    var couponConfigLimited: String = ""
    var couponConfigSurplusFrequency: String = ""
    var couponConfigFrequency: String = ""
    var couponConfigDiscount: String = ""

    // 券减额
    var couponConfigReduceAmount: String = ""
    var couponConfigInstructions: String = ""
    var couponConfigApplyProductType: String = ""
    var couponConfigApplyProductId: String = ""
    /**
     * Typed Any?, so these three accept a value of any shape; a caller must check its type before
     * using it.
     */
    var couponConfigApplyMerchantId: Any? = null
    var couponConfigApplyRouteId: Any? = null
    var couponConfigApplyRouteType: Any? = null
    var couponConfigProductFullPrice: String? = null
    var startTime: String = ""
    var endTime: String = ""
    var sendTime: String = ""
    var isGet: String = ""
    var getTime: String = ""
    /**
     * These three start at "1" rather than empty, so an instance that is never set still carries
     * that value.
     */
    var getChannel: String = "1"
    var getType: String = "1"
    var sendUserType: String = "1"
    var priority: String = ""
    var createTime: String? = ""
    var updateTime: String = ""
    var couponNo: String? = null
    var stat: String? = null
    /**
     * Unlike the amounts above, which are Strings, this is a nullable Float and stays null until
     * assigned.
     */
    var discountPrice: Float? = null

    var mEndTime: String = ""
}
