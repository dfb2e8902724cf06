/*
 * Holds one record's fields, all nullable and defaulting to null, so an instance can be built even
 * when only some fields are present.
 */
package com.landario.zuogongjiao.app.ui.code.model

/**
 * Amounts, prices and times are kept as strings, and driverName is typed Any?, so callers must
 * convert values or check their types themselves.
 */
data class Record(
    val amount: String? = null,
    val driverName: Any? = null,
    val finishTime: String? = null,
    val gmtCreate: String? = null,
    val id: Int? = null,
    val routeId: String? = null,
    val routeName: String? = null,
    val takeId: String? = null,
    val transactionId: String? = null,
    val upStationId: String? = null,
    val upStationName: String? = null,
    val upStationNo: Int? = null,
    val upSwipeId: String? = null,
    val upSwipeTime: String? = null,
    val upSwipeUtcTime: String? = null,
    val userId: Int? = null,
    val userName: String? = null,
    val vehicleId: String? = null,
        val ticketPrice: String? = null
)
