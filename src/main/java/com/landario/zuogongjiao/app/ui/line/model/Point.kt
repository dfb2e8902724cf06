/*
 * Same fields as Out; transform has no default and must be supplied.
 */
package com.landario.zuogongjiao.app.ui.line.model

data class Point(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transform: Boolean
)
