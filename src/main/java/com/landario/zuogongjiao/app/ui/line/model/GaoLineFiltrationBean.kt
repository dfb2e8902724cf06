package com.landario.zuogongjiao.app.ui.line.model

/**
 *  公交站台搜索列表 和  公交线路搜索列表的实体类
 */

data class GaoLineFiltrationBean(
    val direction: Int = 0,
    val gdLineCode: String? = null, // A126路
    val lineCode: String = ""// 路线编码
)
