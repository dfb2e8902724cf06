/*
 * Serializable station record; every field starts at zero or an empty name until a caller sets it.
 */
package com.landario.zuogongjiao.app.ui.bus.model

import java.io.Serializable

/**
 * 站点数据对象
 */
class StationBean : Serializable {
    var direction = 0
    var latitude = 0.0
    var longitude = 0.0
    var name = ""
    var stationFlag = 0
    var stationId = 0
    var stationNo = 0
    var stationStatus = 0
}
