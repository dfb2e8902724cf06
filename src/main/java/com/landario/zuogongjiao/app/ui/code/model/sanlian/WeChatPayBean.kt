/*
 * Immutable value of seven nullable strings, with equality, copy and toString generated by the
 * data class.
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

data class WeChatPayBean(
    val appId: String?,
    val nonceStr: String?,
    val packages: String?,
    val partnerid: String?,
    val paySign: String?,
    val prepayId: String?,
    val timeStamp: String?
)
