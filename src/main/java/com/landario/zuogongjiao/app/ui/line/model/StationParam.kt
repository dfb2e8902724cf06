package com.landario.zuogongjiao.app.ui.line.model

import java.io.Serializable

/**
 * Serializable, mutable station parameters for one direction, plus its reverse-direction
 * counterpart.
 */
class StationParam : Serializable {

    /**
     * 站点ID
     */
    var stationId = ""

    /**
     * 站点名称
     */
    var stationName = ""

    /**
     * 线路名称
     */
    var routeName = ""

    /**
     * 站点方向
     */
    var direction = 0

    /**
     * 同名站个数
     */
    var similarNum = 0

    /**
     * 纬度
     */
    var lat = 0.0

    /**
     * 经度
     */
    var lng = 0.0
    /**
     * Distance for this direction; reverseDistance holds the value for the opposite side.
     */
    var distance = 0.0

    var special = 0

    //反方向
    var reverseLat = 0.0
    /**
     * The reverse fields default to zero or empty until set.
     */
    var reverseLng = 0.0
    var reverseDistance = 0.0
    var reverseStationName = ""
    var reverseStationId = ""

    /**
     * Leaves out the stationId, distance, special and reverse fields.
     */
    override fun toString(): String {
        return "StationParam(direction=$direction, stationName='$stationName', routeName='$routeName', similarNum=$similarNum, lat=$lat, lng=$lng)"
    }


}
