/*
 * Holds one coupon record as plain mutable properties with no logic. The properties from
 * couponConfigDiscount through sendId are nullable and start as null, so readers must handle
 * missing values. Most of the rest default to an empty string, or to 1 or 2 for integer codes.
 * getChannel and getType are typed Any, so their shape depends entirely on whatever fills them.
 */
package com.landario.zuogongjiao.app.ui.green.bean

class QueryCouponListBean {
    var couponConfigDiscount: Int? = null
    var couponConfigFrequency: Int? = null
    var couponConfigLimited: Int? = null
    var couponConfigReduceAmount: Float? = null
    var couponConfigSurplusFrequency: Int? = null
    var couponConfigTitle: String? = null
    var getChannel: Any? = null
    var getType: Any? = null
    var isGet: Int? = null
    var phone: String? = null
    var sendGetMsg: String? = null
    var sendId: String? = null
    var couponConfigApplyRouteId: String = ""
    var couponConfigApplyRouteType: Int = 1
    var couponConfigId: String = ""
    var couponConfigInstructions: String = ""
    var couponConfigMold = 1
    var couponNo: String = ""
    var createTime: String = ""
    var endTime: String = ""
    var getTime: String = ""
    var id: String = ""
    var sendCouponName: String = ""
    var sendIdNo: String = ""
    var sendInstructions: String = ""
    var sendTime: String = ""
    var startTime: String = ""
    var stat = 2
    var userId: String = ""
    var updateTime: String = ""
    var mEndTime: String = ""
    /**
     * It is nullable but starts empty, so both null and "" can mean no price.
     */
    var couponConfigProductFullPrice: String? = ""
    var couponConfigType: String = ""

    var couponConfigApplyProductType = 1
    var couponConfigApplyMerchantId: String = ""
    var couponConfigApplyProductId: String = ""
    var merchant: String = ""
}
