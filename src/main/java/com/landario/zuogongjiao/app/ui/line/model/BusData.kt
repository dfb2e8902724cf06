/*
 * Holds one bus's live report: GPS time, point, speed and seat status.
 */
package com.landario.zuogongjiao.app.ui.line.model

/**
 * The last three fields are var so they can be filled in later; distance and duration start at
 * zero.
 */
data class BusData(
    val airBus: Boolean,
    val angle: Any,
    val busCode: String,
    val busPlate: Any,
    val gpsTime: String,
    val msgSource: Any,
    val onLine: Int,
    val person: Any,
    val point: Point?,
    val seat: Any,
    val speed: Int,//速度
    val seatStatus: Int=-1,
    var leftStation: Float?, //还有几站
    var distance: Double?=0.0,//距离
    var duration: Long? = 0L,//到达的时长
)
