/*
 * Describes one order entry: product, merchant, price and pickup details. All properties are
 * nullable except productStat, which is a non-null Int.
 */
package com.landario.zuogongjiao.app.ui.shop.model

/**
 * shoppingOrder is the only var, so it can be reassigned after construction.
 */
data class OrderBeanRecord(
    val createTime: String?,
    val id: String?,
    val integral: Int?,
    val merchantName: String?,
    val orderNo: String?,
    var shoppingOrder: String?,
    val orderType: String?,
    val phoneNo: String?,
    val price: Float?,
    val productId: String?,
    val productName: String?,
    val productPic: String?,
    val productType: String?,
    val stat: String?,
    val userId: String?,
    val verifier: String?,
    val getType:String?,
    val productStat:Int,
    val realPrice:String?,
    val savePrice:String?
)
