/*
 * Mutable holder for one route entry; nextTime and statusName have private setters, so code
 * outside this class can only read them.
 */
package com.landario.zuogongjiao.app.ui.search.model

class RouteListBean {

    var direction: Int? = null
    var distance: Double? = null
    var duration: Long? = null
    var leftStation: Float? = null
    var nextTime: String? = null
        private set
    var routeId = ""
    var routeName = ""
    var statusName: String? = null
        private set
    var stationNo: Int = 0
    var title = ""
    var special: Int? = 0
}
