/*
 * Holds one station's data in mutable properties, each with a default, so an instance can be
 * created empty and filled in field by field.
 */
package com.landario.zuogongjiao.app.ui.search.model

class StationsBean {
    var id: Int = 0
    var stationId: String = ""
    var name: String = ""
    var longitude: Double = 0.toDouble()
    var latitude: Double = 0.toDouble()
    var longitudeIn: Double = 0.toDouble()
    var latitudeIn: Double = 0.toDouble()
    var longitudeOut: Double = 0.toDouble()
    var latitudeOut: Double = 0.toDouble()
    var stationFlag: Int = 0
    var stationStatus: Int = 0
    var cityCode: String? = null
    var distance: Double = 0.toDouble()
    var stationNo: Int = 0
    var direction: Int = 0
    var reverseStation: ReverseStationBean? = null
    var similarNum: Int = 0
    var routeList: List<RouteListBean>? = null
    /**
     * Typed Any?, so this field and the next accept values of any type, and callers must check the
     * type before use.
     */
    var routeNameList: Any? = null
    var routes: Any? = null
    var special: Int? = 0
}
