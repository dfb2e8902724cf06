package com.landario.zuogongjiao.app.ui.line.model

import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.core.LatLonPoint

/**
 * One segment of a planned route. Only type is fixed at construction; every other field starts as
 * an empty string, zero or null until it is filled in, so readers must allow for unset values.
 */
class GaoLineDetailBean(val type: Int) {
    //起点公交站
    var departureBusStation = ""

    //终点公交站
    var arrivalBusStation = ""

    //起点公交站地理坐标
    var departureBusStationPoint: LatLonPoint? = null

    //EndPOI 终点公交站地理坐标
    var arrivalBusStationPoint: LatLonPoint? = null

    //该乘车路段的终点站名称
    var endStation = ""

    //公交路线名称
    var routeName = ""

    //该站点的路线运营时间
    var  routeOperationTime=""

    var  tripTime=""

    //要乘坐的段共经过的站点数
    var passStationNum = 0

    //起始点之间的步行米数
    var distance = 0f

    //起始点之间的步行需要的时间
    var duration = 0L

    //步行起点的地理坐标
    var originWalkPoint: LatLonPoint? = null

    //步行段的终点的地理坐标
    var destinationWalkPoint: LatLonPoint? = null

    //路段的 线路 搬下来 的 地理坐标
    var polylinePoint: MutableList<LatLonPoint?>? = null

    //公交经过的所有公交站 搬下来的地理坐标
    var passStations: MutableList<BusStationItem?>? = null

    //公交的起点站、终点站、途经站由 passStations 集合中获取
}
