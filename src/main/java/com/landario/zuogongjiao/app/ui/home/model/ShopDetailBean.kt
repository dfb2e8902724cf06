/*
 * Carries one merchant's details as plain data, reusing the product and check-item types from the
 * shop order models.
 */
package com.landario.zuogongjiao.app.ui.home.model

import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails

/**
 * Only baseMsgList and update_time are non-null with no default, so every construction must supply
 * them; merchant_videos alone has a default.
 */
data class ShopDetailBean(
    val addr: String?,
    val business_hours: String?,
    val create_time: String?,
    val distance: Double?,
    val id: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val merchant_describe: String?,
    val merchant_detail_image: String?,
    val merchant_master_image: String?,
    val name: String?,
    val phone: String?,
    val sub_company_id: Int?,
    val sub_company_name: String?,
    var baseMsgList: MutableList<CreateOrderBean.CheckBean>,
    val update_time: String,
    val productList: MutableList<ProductDetails>?,
    var merchant_videos: String = "", // 商户视频
)
