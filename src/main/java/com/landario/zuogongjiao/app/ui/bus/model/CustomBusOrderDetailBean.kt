/*
 * Mutable holder for one custom bus order's details, with numbers defaulting to zero and strings
 * to empty.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class CustomBusOrderDetailBean() {
    var discount = 0
    var discountPrice = 0.0
    var id = 0
    /**
     * Nullable and null by default, so readers must handle a missing count.
     */
    var num: Int?=null
    var orderId = 0
    /**
     * An Int here, while discountPrice and totalPrice are Double.
     */
    var originPrice = 0
    var payType = 0
    var routeManageId = 0
    var savePrice = 0.0
    /**
     * Holds several dates, separate from the single startDate string below.
     */
    var startDateList:List<String>? = null
    var stat = 0
    var surplusTime = 0
    var totalPrice = 0.0
    var orderNo = ""
    var routeName = ""
    var upStationName = ""
    var downStationName = ""
    var startStationName = ""
    var endStationName = ""
    var startTime = ""
    var startDate = ""
    var vehicleCode = ""
    var createTime = ""
    var checkTime = ""
    var returnTicketTime = ""
    var returnTicketNo = ""
}
