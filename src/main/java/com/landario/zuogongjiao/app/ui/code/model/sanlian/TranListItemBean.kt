/*
 * Describes one wallet transaction record, with every field nullable.
 */
package com.landario.zuogongjiao.app.ui.code.model.sanlian

/**
 * Amounts, balances and times are strings, so they need parsing before arithmetic or comparison;
 * walletTranType is the only Int field.
 */
data class TranListItemBean(
    val businessCode: String?,
    val merchantCode: String?,
    val note: String?,
    val postBalance: String?,
    val preBalance: String?,
    val tranAmount: String?,
    val tranFreeAmount: String?,
    val transTime: String?,
    val walletTranType: Int?,
    val walletTranTypeName: String?,
    val walletTransCode: String?,
    val walletTransCodeName: String?,
    val walletTransOrderNo: String?
)
