/*
 * Serializable mutable holder for one order entry, carrying price, station, route, shift, refund
 * and check fields. Most fields default to zero, empty strings or null, but discount starts at 10
 * and the route and shift states start at 1. isShiftEnable is derived from shiftStatus on each
 * read, and toString prints most of the fields in one line.
 */
package com.landario.zuogongjiao.app.ui.bus.model

import java.io.Serializable

class GetOrderListBean : Serializable {
    var id = 0
    var userId = ""//用户id
    var scheduledShiftId = 0//班次id
    var num = 0//票数量
    var orderNo = ""//支付订单号
    var stat = 0//订单状态
    /**
     * Prices are Float here, unlike the Double prices in CustomBusOrderDetailBean.
     */
    var totalPrice = 0f//总价格
    var startStationId = ""//开始站台id
    var startStationName = ""//开始站台名称
    var endStationId = ""//结束站台id
    var endStationName = ""//结束站台名称
    var startTime = ""//发车时间
    var createTime = ""
    var updateTime = ""//最后修改时间
    var platform = 0//购票来源
    var surplusTime = 0 //剩余支付时间
    var upStationName = ""//上车站点
    var downStationName = ""//下车站点
    var discountPrice = 0f//折扣价格
    var originPrice = 0f//原始价格
    var startDate = ""// 定制线路日期
    var savePrice = 0f
    var vehicleCode = ""
    /**
     * Defaults to 10, while the other numeric fields start at zero.
     */
    var discount = 10f// 折扣
    var payType = 0 // 支付类型
    var returnTicketTime = "" // 退票时间
    var returnTicketNo = "" // 退票单号
    var checkTime = "" // 验票时间
    var orderId = 0
    var priceType = 0 // 价格类型
    var firstStationName = ""// 起始站 始发站
    var lastStationName = ""
    var plateNum = ""
    /**
     * These nullable fields stay null until set, so readers must check them before use.
     */
    var routeId: String? = null // 路线id
    var routeManageId: Int? = null // 定制大巴线路id
    var isFace: Int? = null // 是否为面签
    var direction: Int? = null // 发车方向
    var routeNo: String? = null // 路线编号
    var routeName = ""
    /**
     * routeStat, shiftStatus and dateType start at 1, so a freshly created object reports
     * isShiftEnable as false.
     */
    var routeStat = 1 // 路线状态
    var shiftStatus = 1//班次状态
    var dateType = 1//线路类型
    /**
     * Holds no stored value and is recomputed from shiftStatus on every read. It is true only for
     * 3, so the default of 1 gives false.
     */
    val isShiftEnable get() = shiftStatus == 3 // 3:(可用)

    /**
     * routeName, routeStat, shiftStatus, dateType and isShiftEnable are left out. String fields
     * are quoted, except plateNum and the nullable routeId and routeNo.
     */
    override fun toString(): String {
        return "GetOrderListBean(id=$id, userId='$userId', scheduledShiftId=$scheduledShiftId, num=$num, " +
                "orderNo='$orderNo', stat=$stat, totalPrice=$totalPrice, startStationId='$startStationId', " +
                "startStationName='$startStationName', endStationId='$endStationId', endStationName='$endStationName', " +
                "startTime='$startTime', createTime='$createTime', updateTime='$updateTime', platform=$platform, " +
                "surplusTime=$surplusTime, upStationName='$upStationName', downStationName='$downStationName', " +
                "discountPrice=$discountPrice, originPrice=$originPrice, startDate='$startDate', savePrice=$savePrice, " +
                "vehicleCode='$vehicleCode', discount=$discount, payType=$payType, returnTicketTime='$returnTicketTime', " +
                "returnTicketNo='$returnTicketNo', checkTime='$checkTime', routeId=$routeId, routeManageId=$routeManageId, " +
                "orderId=$orderId, priceType=$priceType, firstStationName='$firstStationName', " +
                "lastStationName='$lastStationName', plateNum=$plateNum, isFace=$isFace, direction=$direction, " +
                "routeNo=$routeNo)"
    }
}
