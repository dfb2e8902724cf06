/*
 * Holds one product review with order, product and reviewer fields, all nullable. It is
 * Serializable, so Java serialization can write out a whole instance.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

data class EvaluateDetails(
    val content: String?,
    val createTime: String?,
    val getType: String?,
    val id: String?,
    val orderId: String?,
    val orderNo: String?,
    val phoneNo: String?,
    val productName: String?,
    val productPic: String?,
    val starLevel: Int?,
    val updateTime: String?,
    val userId: String?
) : Serializable
