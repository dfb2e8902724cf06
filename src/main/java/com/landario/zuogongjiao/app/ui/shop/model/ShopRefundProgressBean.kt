/*
 * Holds one shop order's refund-progress record as received data; every field is nullable, so
 * readers must handle any missing value.
 */
package com.landario.zuogongjiao.app.ui.shop.model

/**
 * The amounts differ in type: price and integral are Double, while refundAmount is a String.
 */
data class ShopRefundProgressBean(
    val applyRefundTime: String?,
    val createTime: String?,
    val getType: String?,
    val id: String?,
    val integral: Double?,
    val orderNo: String?,
    val price: Double?,
    val productDetail: String?,
    val productId: String?,
    val productName: String?,
    val productPic: String?,
    val productType: String?,
    val refundAmount: String?,
    val refundNo: String?,
    val refundRemark: String?,
    val refundTime: String?,
    val refundType: String?,
    val status: String?,
    val updateTime: String?,
    val userId: String?
)
