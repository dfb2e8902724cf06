/*
 * Holds a latitude/longitude pair, each 0.0 by default, with a transform flag.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class Center(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transform: Boolean
)
