/*
 * A mutable set of coupon fields with non-null defaults of empty strings and zeros. The one
 * exception is frequency, which is nullable and starts as null. reduceAmount is a Double, while
 * discount, mold and stat are Ints.
 */
package com.landario.zuogongjiao.app.ui.mine.model

class ListBean {
    var couponNo: String = ""
    var createTime: String = ""
    var discount = 0
    var endTime: String = ""
    var frequency: String? = null
    var getTime: String = ""
    var id: String = ""
    var mold = 0
    var phone: String = ""
    var reduceAmount = 0.0
    var sendId: String = ""
    var startTime: String = ""
    var stat = 0
    var userId: String = ""
    var sendCouponName: String = ""
    var noticeMsg: String = ""
    var instructions: String = ""
}
