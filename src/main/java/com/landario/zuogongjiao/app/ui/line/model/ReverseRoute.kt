/*
 * Holds one route record as an immutable value, with route identity, start and end stations and
 * times, price, distance, and station and summer and winter fields.
 */
package com.landario.zuogongjiao.app.ui.line.model

/**
 * Every property is in the primary constructor, so the generated equals, hashCode and copy use all
 * of them. Only id may be null. Fields typed Any take any non-null value, so callers must cast
 * them before use.
 */
data class ReverseRoute(
    val cityCode: String,
    val collectId: Any,
    val direction: Int,
    val distance: Double,
    val endStation: String,
    val endTime: String,
    val id: Int?,
    val intervals: Any,
    val nearStationNo: Any,
    val price: String,
    val reversal: Int,
    val reverseRoute: Any,
    val routeId: String,
    val routeName: String,
    val routeNo: String,
    val routeType: Int,
    val shortName: String,
    val startStation: String,
    val startTime: String,
    val stationId: Any,
    val stationLatitude: Any,
    val stationLongitude: Any,
    val stationName: Any,
    val stationNo: Int,
    val status: Int,
    val summerEndDate: Any,
    val summerEndTime: Any,
    val summerStartDate: Any,
    val summerStartTime: Any,
    val winterEndDate: Any,
    val winterEndTime: Any,
    val winterStartDate: Any,
    val winterStartTime: Any
)
