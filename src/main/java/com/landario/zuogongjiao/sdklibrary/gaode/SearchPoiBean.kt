package com.landario.zuogongjiao.sdklibrary.gaode

/**
 * Fields stay empty strings, 0.0 coordinates and type -1 unless a search fills them.
 */
data class SearchPoiBean(
    var address: String = "",//名称
    var cityCode: String = "",//城市code
    var createTime: String = "",//创建时间
    var id: String = "",//id
    var latitude: Double = 0.0,//纬度
    var locationName: String = "",//地址名
    var longitude: Double = 0.0,//经度
    var type: Int = -1,//类型
    var addressContent: String = ""//地址
)
