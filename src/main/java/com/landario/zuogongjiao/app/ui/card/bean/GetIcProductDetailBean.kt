/*
 * A Serializable product detail bean: price, delivery, picture, verification and type fields,
 * mostly nullable strings or numbers that default to zero.
 */
package com.landario.zuogongjiao.app.ui.card.bean

import java.io.Serializable

class GetIcProductDetailBean : Serializable {
    var base_msg_id: String? = null
    var create_time: String? = null
    var delivery_price = 0.0
    var delivery_type: String? = null
    var id: Long = 0
    var is_face = 0
    var is_verify = 0
    var pic_msg_id: String? = null
    var product_pic: String? = null
    var product_price = 0.0
    var self_address: String? = null
    /**
     * Nullable, so null means no value, unlike the Int fields that default to 0.
     */
    var stat: Int? = null
    var update_time: String? = null
    var product_detail: String? = ""
    var product_num = ""
    var product_name = ""
    var mDeliveryType = 0
    var mRechargePrice = 0
    /**
     * Declared val and starts as an empty list, so other code can read it but never reassign it.
     */
    val recharge_money: List<Int> = ArrayList()
    var mVerifyId = ""
    var product_type_name = ""
    var product_type_id = ""
}
