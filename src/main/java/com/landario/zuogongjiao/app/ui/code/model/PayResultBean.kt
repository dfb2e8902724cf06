/*
 * Holds payment parameters as eight non-null, read-only strings plus the Boolean appFirstRecharge,
 * all required at construction.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class PayResultBean(
		val appId: String,
		val nonceStr: String,
		val packages: String,
		val timeStamp: String,
		val paySign: String,
		val prepayId: String,
		val partnerid: String,
		val orderStr: String,
		val appFirstRecharge: Boolean
)
