/*
 * Holds one route record as an immutable value with no logic of its own, apart from the members a
 * data class generates.
 */
package com.landario.zuogongjiao.app.ui.line.model

/**
 * Equality, hashCode, toString and copy cover every constructor field, and the Any-typed fields
 * compare by their own runtime equals. Callers must pass every field without a default, while
 * nearStationNo and stationNo default to 1 and direction to 0.
 */
data class Route(
    val cityCode: String = "",
    val collectId: String?,
    val direction: Int = 0,
    val distance: Double = 0.0,
    val endStation: String = "",
    val endTime: String = "",
    val id: Int,
    val intervals: Any,
    val nearStationNo: Int = 1,
    val price: String,
    val priceStr: String? = "",
    val reversal: Int,
    val reverseRoute: ReverseRoute,
    val routeId: String,
    val routeName: String = "",
    val routeNo: String,
    val routeType: Int,
    val shortName: String = "",
    val startStation: String = "",
    val startTime: String = "",
    val stationId: Any,
    val stationLatitude: Any,
    val stationLongitude: Any,
    val stationName: String,
    val stationNo: Int = 1,
    val status: Int,
    val summerEndDate: Any,
    val summerEndTime: Any,
    val summerStartDate: Any,
    val summerStartTime: Any,
    val winterEndDate: Any,
    val winterEndTime: Any,
    val winterStartDate: Any,
    val winterStartTime: Any,
    val busRemind: Boolean?,
    val showIcon: Boolean? = null,
    val special: Int? = null,
)
