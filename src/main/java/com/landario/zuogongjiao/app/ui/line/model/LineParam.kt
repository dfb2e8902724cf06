/*
 * Mutable Serializable holder for a clicked line item's parameters; string fields start empty,
 * direction starts at 0 and destStationNo at -1.
 */
package com.landario.zuogongjiao.app.ui.line.model

import java.io.Serializable

/**
 *  点对点 点击的item参数
 */
class LineParam : Serializable {

    //条公交路线名
    var routeName = ""

    var routeId = ""


    //方向 1：下行; 2：上行
    var direction = 0

    //站名
    var stationName = ""

    //目的站号
    var destStationNo = -1

    var stationId = ""

    //始发站
    var  boundStation="";


    /**
     * boundStation is left out of this text.
     */
    override fun toString(): String {
        return "LineParam(routeName='$routeName', routeId='$routeId', direction=$direction, stationName='$stationName', destStationNo=$destStationNo, stationId='$stationId')"
    }


}
