/*
 * Holds normal and discounted prices as strings; only the discount can be reassigned.
 */
package com.landario.zuogongjiao.app.ui.code.model

data class PayMoneyBean(
        val money:String, //正常价格
        var favorable:String //优惠价格
)
