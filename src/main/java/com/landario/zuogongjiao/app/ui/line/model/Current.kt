/*
 * Holds a bus's current report, with a non-null point and a String plate, plus a status name and
 * next time.
 */
package com.landario.zuogongjiao.app.ui.line.model

/**
 * Distance and duration default to zero and, like the code, stop count, status name and next time,
 * may be null.
 */
data class Current(
    val airBus: Boolean = false,
    val angle: Any,
    val busCode: String?,
    val busPlate: String,
    val distance: Double? = 0.0,
    val duration: Long? = 0L,
    val gpsTime: String,
    val leftStation: Float?,
    val msgSource: Any,
    val onLine: Int,
    val person: Any,
    val point: Point,
    val seat: Any,
    val speed: Int,
    val statusName: String?,
    val nextTime: String?
)
