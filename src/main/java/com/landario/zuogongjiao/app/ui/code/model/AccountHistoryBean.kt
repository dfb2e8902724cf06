/*
 * Wraps one page of account history records with paging counts kept as strings.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class AccountHistoryBean(
    val current: String? = null,
    val pages: String? = null,
    val records: List<AccountHistoryRecord>? = null,
    val size: String? = null,
    val total: String? = null
)
