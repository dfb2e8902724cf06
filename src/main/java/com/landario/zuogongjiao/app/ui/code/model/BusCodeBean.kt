package com.landario.zuogongjiao.app.ui.code.model

/*
"result": {
"balance": "", #余额
"cardImg": "", #卡照片
"cardName": "", #卡名称
"cardNo": "", #卡号
"cityCode": "", #城市
"key": "", #用户秘钥
"userId": 8080, #用户ID
"userImg": "", #用户头像
"userName": "" #用户名
}
*/
data class BusCodeBean(
        val balance :Double? = null,
        val cardImg :String? = null,
        val cardName :String? = null,
        val cardNo :String? = null,
        val cityCode :String? = null,
        val key :String? = null,
        val userId :Int? = null,
        val userImg : String? = null,
        val userName : String? = null
)
