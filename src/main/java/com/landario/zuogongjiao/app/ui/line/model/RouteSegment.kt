/*
 * One route segment; location and showName have defaults, and special is mutable.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class RouteSegment(
    val busDataList: List<BusData>?,
    val center: Center?,
    val `in`: In?,
    val location: Double = 0.0,
    val out: Out?,
    val showName: String = "",
    var special: Int? = null
)
