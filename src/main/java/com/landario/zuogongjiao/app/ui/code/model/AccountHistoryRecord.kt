/*
 * Describes one account history entry with its amounts, times and ids; every property is a
 * nullable string defaulting to null, so callers parse numbers and dates themselves.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class AccountHistoryRecord(
    val amount: String? = null,
    val cashAmount: String? = null,
    val cashTime: String? = null,
    val id: String? = null,
    val optType: String? = null,
    val payTime: String? = null,
    val refundAmount: String? = null,
    val refundTime: String? = null,
    val transactionId: String? = null,
    val balance: String? = null,
    val type: String? = null
)
