package com.landario.zuogongjiao.app.ui.code.model

/*
"data": {
    "backgrandPic": "URL", #背景图
    "cardName": "名称", #卡名称
    "cardPic": "URL", #卡图片
    "cityCode": "", #城市编码
    "createTime": "", #创建时间
    "id": 22, #ID
    "logoPic": "URL" #卡logo
}
*/

data class CardPersonalization(
        val backgrandPic :String? = null,
        val cardName:String? = null,
        val cardPic:String? = null,
        val cityCode:String? = null,
        val createTime:String? = null,
        val id :Int? = null,
        val logoPic:String? = null
)
