/*
 * Pairs a station name with one map coordinate and an integer point state.
 */
package com.landario.zuogongjiao.app.ui.line.model

import com.amap.api.services.core.LatLonPoint

data class GaoPathBean(
    //站点名称
    val stationName: String,
    //公交经过的公交路线的各个端点的地理坐标集合
    val path: LatLonPoint,
    //该点的几种状态
    val type: Int
){

}
