/*
 * Holds a latitude/longitude pair defaulting to 0.0 and a transform flag.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class In(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transform:Boolean
) {

}
