/*
 * Mutable ride-record row: station names, start date and time, order number, route.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class TicketListBean {
    var endStationName = ""
    var downStationName = ""
    var id = 0 //乘车记录id
    var orderNo = "" //订单号
    var startDate = ""
    var startTime = ""
    var startStationName = ""
    var upStationName = ""
    var routeName: String = "" //路线
    /**
     * Defaults to 1, unlike id.
     */
    var routeStat: Int = 1
}
