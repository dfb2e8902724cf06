/*
 * Wraps a result envelope of resultCode, msg and success around a list of DataBean route-station
 * entries that start at default values.
 */
package com.landario.zuogongjiao.app.ui.home.model

class QueryRouteCollectionsModel {
    var resultCode: Int = 0
    var msg: String? = null
    var success: Boolean = false
    /**
     * Stays null unless assigned, so readers must handle null as well as an empty list.
     */
    var model: List<DataBean>? = null

    class DataBean {
        var routeId: String = ""
        var routeName: String = ""
        var routeType: Int = 0
        var direction: Int = 0
        var stationNo: Int = 0
        var boundStation: String = ""
        var stationId: String = ""
        var stationName: String = ""
        var distance: Double = 0.0
        var leftStation: Float = 0.0F
        var endStation: String = ""
        var longitude: Double = 0.0
        var latitude: Double = 0.0
        var isRemind: Int = 0
    }
}
