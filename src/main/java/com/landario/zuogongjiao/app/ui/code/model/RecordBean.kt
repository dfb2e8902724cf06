/*
 * Wraps a page of Record items with nullable paging counters and totals.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class RecordBean(
    val current: Int? = null,
    val pages: Int? = null,
    val records: List<Record>? = null,
    val size: Int? = null,
    val total: Int? = null
)
