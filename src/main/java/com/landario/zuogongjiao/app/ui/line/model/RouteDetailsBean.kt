/*
 * Route detail data; each part is nullable and may be absent.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class RouteDetailsBean(
    val current: ArrayList<Current>?,
    val paths: ArrayList<Path>?,
    val route: Route?,
    val routeSegments: RouteSegments?
)
