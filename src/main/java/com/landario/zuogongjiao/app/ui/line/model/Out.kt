/*
 * Latitude/longitude pair defaulting to 0.0, plus a required transform flag.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class Out(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transform: Boolean
)
