/*
 * Serializable holder for a ticket order waiting to be paid: prices and discount, station names
 * and ids, shift, chosen dates, order data and countdown, all mutable with defaults.
 */
package com.landario.zuogongjiao.app.ui.bus.model

import java.io.Serializable

class WaitPayParam : Serializable {
    var discountPrice = 0f //折扣价格
    /**
     * Starts at 10, while the price fields start at 0.
     */
    var dicount = 10f //折扣
    var originPrice = 0f //原价
    var startStationName = "" //起点站
    var endStationName = "" //终点站
    var scheduledShiftId = 0 //日程id
    var startStationId = 0 //起点站点id
    var endStationId = 0 //终点站点id
    var type = 0
    var routeManageId = ""
    /**
     * Non-null and empty by default, so readers can iterate it without a null check.
     */
    var selectDateList: List<String> = ArrayList()
    var startTime = ""
    var orderNo = ""
    var orderId = 0
    var createTime = ""
    var countDownTime = 0
    var savePrice = 0f
    var firstStationName = ""
    var lastStationName = ""
    var vehicleCode = ""
    var from = 0
    var routeName = ""
    var routeStat = 1
    /**
     * Builds one line of every field with its value, strings in single quotes; savePrice is left
     * out.
     */
    override fun toString(): String {
        return "WaitPayParam(discountPrice=$discountPrice, dicount=$dicount, originPrice=$originPrice, startStationName='$startStationName', endStationName='$endStationName', scheduledShiftId=$scheduledShiftId, startStationId=$startStationId, endStationId=$endStationId, type=$type, routeManageId='$routeManageId', selectDateList=$selectDateList, startTime='$startTime', orderNo='$orderNo', orderId=$orderId, createTime='$createTime', countDownTime=$countDownTime, firstStationName='$firstStationName', lastStationName='$lastStationName', vehicleCode='$vehicleCode', from=$from, routeName='$routeName', routeStat=$routeStat)"
    }


}
