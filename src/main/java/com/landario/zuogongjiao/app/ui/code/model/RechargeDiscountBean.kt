/*
 * Holds a recharge discount record as nullable fields that default to null, so partial objects can
 * be built.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class RechargeDiscountBean(
    val endTime: String? = null,
    val gmtCreate: String? = null,
    val gmtModified: String? = null,
    val id: Int? = null,
    val onOff: Int? = null,
    val oneHundredRebate: String? = null,

    val startTime: String? = null,
    val twoHundredRebate: String? = null
)
