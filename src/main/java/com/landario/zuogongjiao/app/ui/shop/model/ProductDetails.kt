/*
 * Holds one product's detail record as a Serializable value. Most fields are read-only, nullable
 * and default to null, so a record can be built from any subset of them. The four Int fields are
 * mutable and start at 0.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

/**
 * baseMsgList has no default, so every constructor call must pass it, even as null. Java
 * serialization also fails unless a non-null commentMsg and the list's contents are serializable.
 */
data class ProductDetails(
    val createTime: String? = null,
    val downTime: String? = null,
    val frequency: String? = null,
    val getType: String? = null,
    val id: String? = null,
    val limited: String? = null,
    val merchantId: String? = null,
    val originPrice: String? = null,
    val picDetail: String? = null,
    val points: Int? = null,
    val price: Double? = null,
    val productDetail: String? = null,
    val productName: String? = null,
    val merchantName: String? = null,
    val merchantTime: String? = null,
    val merchantAddress: String? = null,
    val productNum: String? = null,
    val productPic: String? = null,
    val productType: String? = null,
    val remark: String? = null,
    val upTime: String? = null,
    val updateTime: String? = null,
    val useType: String? = null,
    val validateDay: Int? = null,
    val validateEndTime: String? = null,
    val validateStartTime: String? = null,
    val distance: Double? = null,
    val commentMsg: CommentMsgBean? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    var productStat: Int = 0,
    var buyNumOne: Int = 0,
    var isCheck: Int = 0,
    var canUseCouponNum: Int = 0,
    var baseMsgList: List<BaseMsgList>?,
) : Serializable
