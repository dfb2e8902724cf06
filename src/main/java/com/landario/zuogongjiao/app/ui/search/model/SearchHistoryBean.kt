/*
 * Mutable record of one search-history entry, marked route, station or address by type, with
 * station coordinates kept as strings and reverse-geocoded coordinates kept as doubles.
 */
package com.landario.zuogongjiao.app.ui.search.model

import com.landario.zuogongjiao.app.content.HistoryType
import java.util.Date

class SearchHistoryBean {
    var name: String = ""
    var id: Long = 0L
    var cityCode : String = ""
    var routeId : String = ""
    var stationId : String = ""

    //公交站经纬度
    var longitude : String = "0.0"
    var latitude : String     = "0.0"

    var type: HistoryType = HistoryType.ROUTE

    //途径线路终点站站名
    var endStation: String = ""
    var reverseStationName : String = ""
    var reverseStationId : String = ""
    //公交方向
    var direction : Int = 0
    //公交站与用户的距离
    var reverseDistance : Double = 0.0
    //反向地理编码
    var reverseLat : Double = 0.0
    var reverseLng : Double = 0.0

    /**
     * Set to the current time in milliseconds when the instance is created.
     */
    var data : Long = Date().time

}
