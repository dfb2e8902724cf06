/*
 * Collects an order's product, quantity, stock, pickup and note details with defaults, so an
 * instance can be built empty and then filled field by field.
 */
package com.landario.zuogongjiao.app.ui.shop.model

import java.io.Serializable

class CreateOrderBean : Serializable {
    var productName: String? = null
    var merchantName: String? = null
    var price: String = ""//单价
    var buyNum: Int = 0//购买数量
    var having: Boolean = false//是否有库存  是：有  否：无
    var getType: String = ""//取货方式，如：自取；配送
    var remark: String = ""//备注
    var productPic: String? = null//商品图片
    var createTime: String = ""//创建时间
    var points: String? = null//需要消耗的积分数
    var orderNo: String? = null//订单号

    val totalPrice: String = ""

    /**
     * Starts empty; assign a new list to set the check entries.
     */
    var checkMsg =  emptyList<CheckBean>()



    /**
     * vv defaults to an empty string, so callers may omit it.
     */
    data class CheckBean(var k: String, var v: String, var hint: String, var input_digit: String,
                         var is_required: Int, var vv: String = "") : Serializable


}
