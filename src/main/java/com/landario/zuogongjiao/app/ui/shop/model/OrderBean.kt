/*
 * Holds one page of orders: paging counters kept as strings, and the order entries in records;
 * every property is nullable.
 */
package com.landario.zuogongjiao.app.ui.shop.model

data class OrderBean(
    val countId: Any?,
    val current: String?,
    val hitCount: Boolean?,
    val maxLimit: Any?,
    val optimizeCountSql: Boolean?,
    val orders: List<Any>?,
    val pages: String?,
    val records: List<OrderBeanRecord>?,
    val searchCount: Boolean?,
    val size: String?,
    val total: String?
)
