package com.landario.zuogongjiao.app.ui.bus.model

/**
 * The path a custom-bus route drives, as WGS-84 points.
 */
class GetCustomRouteBean {
    var pathList: List<PathDTO>? = null

    class PathDTO {
        var latitude: Double = 0.0
        var longitude: Double = 0.0
    }
}
