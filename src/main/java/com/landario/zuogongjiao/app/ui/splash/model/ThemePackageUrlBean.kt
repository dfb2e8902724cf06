package com.landario.zuogongjiao.app.ui.splash.model

//主题包的链接
data class ThemePackageUrlBean(
    val android_name: String,//app 图标
    val bus_logo: String,//公交统计
    val card_name: String, //app名称
    val city_code: String,//城市代码
    val create_time: String,//创建时间
    val end_time: String? = "",//皮肤 包结束时间
    val id: String,
    val ios_name: String,//ios应用图标
    val start_time: String?,//皮肤包开始时间
    val stat: String? = null,//是否启用
    val theme_name: String,//皮肤包名称
    val theme_package_android: String? = "",//皮肤包url
    val theme_package_ios: String,//iOS皮肤包url
    val android_file_md5: String? = "",//安卓皮肤包md5
    val current_time: String? = "",
    val theme_pic: String,//皮肤包点击后数据格式
)
