/*
 * A Serializable record of one card recharge order, with amounts, times and status codes;
 * orderStatusName turns order_status into a display label each time it is read.
 */
package com.landario.zuogongjiao.app.ui.card.bean

import java.io.Serializable

class GetIcCardRechargeRecordListBean : Serializable {
    var amount = 0f
    var balance = 0.0
    var pay_type = 0
    var status = 0
    var user_id = 0
    var order_no = ""
    var load_type = ""
    var load_time = ""
    var create_time = ""
    var phoneNo = ""

    /**
     * Defaults to 1, which orderStatusName maps to its first label.
     */
    var order_status = 1
    var recharge_time = ""
    var card_no = ""
    var trade_no: String? = ""
    var return_time = ""
    var id = ""
    /**
     * Codes 1 to 8 each map to a label; any other value, such as 0, gives an empty string.
     */
    val orderStatusName: String
        get() = when (order_status) {
            1 -> "待支付"
            2 -> "支付成功"
            3 -> "支付失败"
            4 -> "锁定"
            5 -> "圈存失败"
            6 -> "圈存成功"
            7 -> "已退款"
            8 -> "退款失败"
            else -> ""
        }
}
