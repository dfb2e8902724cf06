/*
 * Mutable holder for one ride record, pairing trip details (line, bus, stations, boarding and
 * alighting times) with payment details (order, time, amount, type).
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * 记录
 * */
class SanLianRecord {
    var tranPrice: String? = null
    var reduceAmount:String =""
    var userId:String? = null
    var getOffTime:String? = null
    var getOnStationName:String? = null
    var getOffStationName:String? = null
    var busNo:String? = null
    var state:Int? = null
    var getOnTime:String? = null
    var lineNo:String? = null
    var payOrderNo:String? = null
    var payTime:String? = null
    var payBusinessCode:String? = null
    var payAmount:String? = null
    var merchantAccountNo:String? = null
    var ridingRecordNo:String? = null
    var payType:String? = null
    var isRefund:Int? = null//是否退款
    var discountType:String? = null
    /**
     * Unlike most fields, this is non-null and defaults to 1; reduceAmount is likewise non-null,
     * defaulting to empty.
     */
    var reduceType:Int = 1//减免方式
    var ridingRecordType:Int? = null

}
