package com.landario.zuogongjiao.app.content

/**
 * Keys for MMKV storage. Changing a value leaves data saved under the old key unreachable. The
 * four permission and city-check keys begin with a space that is part of the key.
 */
object MMKVConfig {
    //个人信息
    const val user = "user"
    //token
    const val ACCESS_TOKEN = "accessToken"
    //服务器地址
    const val SERVER_URL = "SERVER_URL"
    //客服电话
    const val SERVER_PHONE = "SERVER_PHONE"
    //命令token
    const val SAN_LIAN_ACCESS_TOKEN = "SAN_LIAN_ACCESS_TOKEN"
    //需要更新
    const val NEED_UPDATE = "NEED_UPDATE"
    //自动定位的城市
    const val LOCATION_CITY = "LOCATION_CITY"
    //默认城市
    const val DEF_CITY = "DEF_CITY"
    //手动选址城市
    const val SELECT_CITY = "SELECT_CITY"
    //App外观
    const val APP_STYLE = "APP_STYLE"
    //隐私是否已读
    const val PRIVACY_READ = "PRIVACY_READ"
    //APP引导
    const val APP_GUIDE = "APP_GUIDE"
    //键 精确获取定位权限
    const val ACCESS_FINE_LOCATION = " Permission_ACCESS_FINE_LOCATION"
    //键 获取拨打电话权限
    const val ACCESS_FINE_PHONE = " Permission_ACCESS_FINE_PHONE"
    //键 获取相机权限
    const val ACCESS_FINE_CAMERA = " Permission_ACCESS_FINE_CAMERA"
    //键 查询城市权限
    const val ACCESS_FINE_CHECK_CITY = " ACCESS_FINE_CHECK_CITY"
    //首页判断切换城市定位
    const val HOME_NEED_LOCATION_CHANGE = "HOME_NEED_LOCATION_CHANGE"
}
