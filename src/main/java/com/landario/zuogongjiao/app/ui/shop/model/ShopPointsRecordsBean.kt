/*
 * Holds one page of results: paging counts are strings, and records may be null.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class ShopPointsRecordsBean(
    val current: String,
    val orders: List<Any>,
    val pages: String,
    val records: List<Record>?,
    val searchCount: Boolean,
    val size: String,
    val total: String
)
