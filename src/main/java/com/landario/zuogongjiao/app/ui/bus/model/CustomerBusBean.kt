package com.landario.zuogongjiao.app.ui.bus.model

import java.io.Serializable

/**
 * A custom-bus route in the list, with its departure times (passed whole between screens).
 */
class CustomerBusBean : Serializable {
    var routeManageId: String = ""
    var routeName: String? = null
    var startStationName: String = ""
    var endStationName: String = ""
    var originPrice: Float = 0f
    var discountPrice: Float = 0f
    var discount: Float = 10f
    var type: Int = 0
    var routeStat: Int = 1
    var timeArr: List<TimeArrDTO>? = null

    class TimeArrDTO : Serializable {
        var id: Int = 0
        var startTime: String = ""
        var stat: Int = 1
        var enabled: Boolean = true
        var vehicleCode: String = ""
    }
}
