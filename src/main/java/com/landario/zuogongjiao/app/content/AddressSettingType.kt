package com.landario.zuogongjiao.app.content

//地址设置类型
enum class AddressSettingType(val type:Int){
    /**
     * Each entry carries an explicit type number starting at 1, independent of ordinal.
     */
    HOME(1),//家
    COMPANY(2),//公司
    OTHER(3)
}
