/*
 * Holds one city's fields, each with a default, so an instance can be built with no arguments;
 * CitySearchAdapter reads only cityName.
 */
package com.landario.zuogongjiao.app.ui.citys

data class CityBean(
    var code: String = "",
    var cityCode: String = "",
    var cityName: String = "",
    var firstPinYin: String = "",
    var ind: Int = 0,
    var initial: String = "",
    var is_enable : Int = 0,
    var latitude: Double = 0.0,
    var longitude :Double = 0.0,
    var pinyin: String = "",
    var address:String="",
    var tel:String= "",

)
