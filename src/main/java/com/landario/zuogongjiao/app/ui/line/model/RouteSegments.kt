/*
 * Keyed, versioned list of route segments; the list may be null.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class RouteSegments(
    val key: String,
    val routeSegments: List<RouteSegment>?,
    val version: String
)
