/*
 * Plain mutable holder for a station record with coordinates, in and out coordinate pairs and
 * several untyped fields; every field has a default, so an instance can be created empty and
 * filled afterwards.
 */
package com.landario.zuogongjiao.app.ui.search.model

class ReverseStationBean {
    var direction: Any? = null
    var distance = 0.0
    var id = 0
    var latitude = 0.0
    var latitudeIn = 0.0
    var latitudeOut = 0.0
    var longitude = 0.0
    var longitudeIn = 0.0
    var longitudeOut = 0.0
    var reverseStation: Any? = null
    var routeList: Any? = null
    var routeNameList: Any? = null
    var routes: Any? = null
    var similarNum = 0
    var stationFlag = 0
    var stationNo = 0
    var stationStatus = 0
    var stationId = ""
    var name = ""
    var cityCode = ""
}
