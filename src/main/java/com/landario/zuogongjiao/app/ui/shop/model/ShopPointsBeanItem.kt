/*
 * Holds one points-shop product as plain data; most fields are nullable with null defaults, so any
 * subset can be left out.
 */
package com.landario.zuogongjiao.app.ui.shop.model

/**
 * isCheck has no default and must always be passed; being var, it and the buy counters feed the
 * generated equals and hashCode, which change when they are set.
 */
data class ShopPointsBeanItem(
    val createTime: String? = null,
    val downTime: String? = null,
    val frequency: String? = null,
    val getType: String? = null,
    val id: String? = null,
    val limited: String? = null,
    //商家id
    val merchantId: String? = null,
    val originPrice: String? = null,
    val picDetail: String? = null,
    //积分数
    val points: Int? = null,
    val price: Double? = null,
    val productDetail: String? = null,
    val productName: String? = null,
    //库存
    val productNum: String? = null,
    val productPic: String? = null,
    val productType: String? = null,
    val remark: String? = null,
    val upTime: String? = null,
    val updateTime: String? = null,
    val useType: String? = null,
    val validateDay: String? = null,
    val validateEndTime: String? = null,
    val validateStartTime: String? = null,
    val productStat:Int=0,
    var isCheck:Int,
    var buyTimesLimited:Int=0,
    var buyTimes:Int=0,
    var buyNumOne:Int=0

)
