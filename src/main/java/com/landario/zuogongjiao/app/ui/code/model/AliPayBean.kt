/*
 * Holds an order string, its sign, a status and a numeric transaction id, all nullable.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class AliPayBean(
   val sign: String? = null,
    val orderStr: String? = null,
    val status: String? = null,
    val transaction_id: Int? = null
)
