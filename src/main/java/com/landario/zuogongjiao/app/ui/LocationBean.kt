/*
 * Immutable result pairing a success flag with a city name.
 */
package com.landario.zuogongjiao.app.ui

data class LocationBean(val success: Boolean, val cityName: String)
