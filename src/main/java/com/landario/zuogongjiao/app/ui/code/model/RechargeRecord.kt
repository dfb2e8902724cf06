/*
 * Wraps a nullable list of recharge records with nullable summary strings, all defaulting to null.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class RechargeRecord(
    val sumAmount: String? = null,
    val total: String? = null,
    val size: String? = null,
    val isReplenish: String? = null,
    val list: ArrayList<RechargeRecordBean>? = null
)
