/*
 * A lighter review record for list rows; unlike EvaluateDetails, it has no ids and is not
 * Serializable.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class EvaluateListBean(
    val content: String?,
    val createTime: String?,
    val iconImg: String?,
    val phoneNo: String?,
    val starLevel: Int?
)
