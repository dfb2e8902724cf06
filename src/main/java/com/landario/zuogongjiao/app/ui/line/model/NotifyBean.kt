package com.landario.zuogongjiao.app.ui.line.model

/**
 *  公告 data bean
 */

data class NotifyBean(
    val cityCode: String?=null,//城市编码
    val cityName: String?=null,//城市名称
    val content: String?=null,//公告内容
    val createTime: String?=null, //创建时间
    val create_time: String?=null,//创建时间
    val create_user: String?=null,
    val down_time: String?=null,//公告下架时间
    val id: Long?=null,
    val lineCodes: String?=null,//线路编码
    val lineNames: String?=null,//线路名称
    val state: Int?=null,//公告置顶状态 0:普通   1:置顶
    val title: String?=null,//公告标题
    val up_time: String?=null,//公告开始展示时间
    val type: Int?=null,//公告类型：0）公众号  3）公告
    val imgUrl: String?=null,//图片链接
    val noticeType: String?=null

)
