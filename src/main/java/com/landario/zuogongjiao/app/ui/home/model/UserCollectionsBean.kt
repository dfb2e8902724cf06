/*
 * Holds one user collection record of route, station, timing and reminder fields as plain data.
 */
package com.landario.zuogongjiao.app.ui.home.model

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class UserCollectionsBean(
    val boundStation: String? = null,
    val cityCode: String? = null,
    val createTime: String? = null,
    val direction: Int? = null,
    val distance: Double? = null,
    val duration: Long? = null,
    val id: String? = null,
    val leftStation: Float? = null,
    val nextTime: String? = null,
    val routeId: String? = null,
    val routeName: String? = null,
    val stationName: String? = null,
    val stationNo: Int? = null,
    val statusName: String? = null,
    val userId: String? = null,
    val busRemind:Boolean? = null,
    val showIcon:Boolean? = null
)
