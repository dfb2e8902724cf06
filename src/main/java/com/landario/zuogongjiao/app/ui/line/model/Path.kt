/*
 * Plain latitude/longitude value, both defaulting to 0.0, compared by value.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class Path(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
