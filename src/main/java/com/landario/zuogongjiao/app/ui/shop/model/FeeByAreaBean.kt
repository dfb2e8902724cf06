/*
 * A mutable, Serializable order and fee record with defaults on every field, so it can be created
 * empty and filled in field by field.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

class FeeByAreaBean : Serializable {
    var merchantName: String? = null//名优特产专用，店铺名
    var orderNo: String? = null//名优特产专用，订单号
    var having = false//是否有运费
    var productPic: String? = null//图片 缩略图
    var points: String? = null
    var price: String? = ""
    var productName: String? = null
    /**
     * Declared val with an initializer, so Kotlin code cannot reassign it after construction.
     */
    val buyNum = 0//下单数量
    var getType = ""//1  积分    2  余额
    var remark: String = ""
    val totalPrice: String = ""
    var createTime: String = ""
}
