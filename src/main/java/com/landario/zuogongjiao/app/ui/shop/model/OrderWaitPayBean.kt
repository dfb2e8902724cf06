/*
 * Holds one order as a flat, immutable record of product, merchant, location, price, points and
 * validity values, most of them kept as strings. Serializable lets the whole record be written out
 * and read back as one object.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy cover every constructor property. When the object is
 * serialized, any value in the Any-typed properties must itself be Serializable, or writing throws
 * NotSerializableException. Only the properties typed with ? can hold null.
 */
data class OrderWaitPayBean(
    val baseMsg: Any,
    val baseMsgId: Any,
    val buyNum: String,
    val buyNumOne: String,
    val buyTimes: String,
    val buyTimesLimited: String,
    val commentMsg: Any,
    val createTime: String,
    val distance: Double,
    val frequency: String,
    val getType: String?,
    val id: String,
    val integral: String?,
    val isCheck: String,
    val latitude: Double?,
    val business_hours: String,
    val limited: String,
    val longitude: Double?,
    val merchantAddress: String,
    val merchantId: String,
    val merchantName: String,
    val merchantTime: String,
    val originPrice: Any,
    val payType: String,
    val phoneNo: String,
    val merchantPhone: String,
    val picDetail: String,
    val points: Int?,
    val price: Float?,
    val realPrice: String,
    val productDetail: String,
    val productName: String,
    val productNum: String,
    val productPic: String,
    val productStat: String,
    val productType: String,
    val remark: String,
    val orderRemark: String,
    val seconds: String,
    val shoppingOrder: String,
    val stat: String,
    val updateTime: String,
    val useType: String,
    val validateDay: Int,
    val validateEndTime: String,
    val validateStartTime: String,
    val savePrice: String?,
    val realPriceByOne: String,
    val integralByOne: String
) : Serializable
