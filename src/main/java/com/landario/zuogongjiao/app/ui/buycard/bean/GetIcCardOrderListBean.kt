/*
 * Holds one card order as mutable properties and turns its string status code stat into display
 * text and an icon. The three text getters and statusIcon all switch on the same codes "0" through
 * "8". Any other value, including the empty default, gives an empty string or the status-0 icon.
 * Each getter is computed on every read, so assigning stat changes all of them at once. The class
 * is Serializable, so every property type it holds must also be serializable.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

import com.landario.zuogongjiao.app.R

import java.io.Serializable

class GetIcCardOrderListBean : Serializable {
    var order_no: String = ""
    var phone_no: String? = null
    var amount: String? = null
    /**
     * Compared as a String, so a code must arrive as "2", not 2, to match any branch below. The
     * empty default falls to the else branches.
     */
    var stat: String = ""
    var carriage: String? = null
    var create_time: String? = null
    var is_verify: String? = null
    var product_price: String? = null
    var verify_id: String? = null
    var ic_card_price: String? = null
    var third_no: String? = null
    var get_address: String? = null
    var product_name: String? = null
    var pay_time: String? = null
    var update_time: String? = null
    var user_id: String? = null
    var buy_remark: String? = null
    var delivery_type: String = ""
    var recipient: String? = null
    var surplusTime: Int = 0

    var pay_type: String = ""
    var id: String = ""
    var product_img_url: String? = null
    var recipient_phone: String? = null
    /**
     * Nullable but starts as "", so it prints as empty rather than null until null is assigned.
     */
    var refund_time: String? = ""
    var product_id: String = ""
    var self_address: String? = null
    var reject_reason: String? = null
    var product_type_id: Int = 0
    var area: String? = ""
    var product_type_name: String = ""
    var ic_card_no: String = ""
    val statusText: String
        get() {
        return when (stat) {
            "0" -> "待支付"
            "1" -> "待审核"
            "2" -> "待发货"
            "3" -> "待收货"
            "4" -> "审核驳回"
            "5" -> "待自提"
            "6" -> "已退款"
            "7" -> "已完成"
            "8" -> "已关闭"
            else -> ""
        }
    }
    /**
     * Differs from statusText only for "2" and "3", where it reports payment and shipping instead
     * of waiting states.
     */
    val statusText2: String
        get() {
        return when (stat) {
            "0" -> "待支付"
            "1" -> "待审核"
            "2" -> "买家已付款"
            "3" -> "商家已发货"
            "4" -> "审核驳回"
            "5" -> "待自提"
            "6" -> "已退款"
            "7" -> "已完成"
            "8" -> "已关闭"
            else -> ""
        }
    }
    // 0-待支付 1-待审核 2-待发货 3-待收货 4-审核驳回 5-待自提 6-已退款 7-已完成 8-已关闭
    val statusText3: String
        get() {
        // Full-sentence form of the status. For "4" it always returns the same blurry-photo text
        // and never reads reject_reason.
        return when (stat) {
            "0" -> "待支付"
            "1" -> "待运营人员审核上传资料"
            "2" -> "等待商家发货"
            "3" -> "请等待收货"
            "4" -> "上传的证件号拍摄模糊，请重新上传审核材料"
            "5" -> "请前往自提点进行自提"
            "6" -> "您的订单已退款"
            "7" -> "您的订单已完成"
            "8" -> "您的订单已关闭"
            else -> ""
        }
    }

    /**
     * Codes "0", "1", "5" and any unknown value share ic_card_status_0, while "7" maps to
     * ic_card_status_71.
     */
    val statusIcon: Int
        get() {
        return when (stat) {
            "0" -> R.mipmap.ic_card_status_0
            "1" -> R.mipmap.ic_card_status_0
            "2" -> R.mipmap.ic_card_status_2
            "3" -> R.mipmap.ic_card_status_3
            "4" -> R.mipmap.ic_card_status_4
            "5" -> R.mipmap.ic_card_status_0
            "6" -> R.mipmap.ic_card_status_6
            "7" -> R.mipmap.ic_card_status_71
            "8" -> R.mipmap.ic_card_status_8
            else -> R.mipmap.ic_card_status_0
        }
    }

    /**
     * Non-null String fields are printed in quotes and nullable ones bare. For example, with
     * order_no "A1" and phone_no null it prints order_no='A1', phone_no=null.
     */
    override fun toString(): String {
        return "GetIcCardOrderListBean(order_no='$order_no', phone_no=$phone_no, amount=$amount, stat='$stat', carriage=$carriage, create_time=$create_time, is_verify=$is_verify, product_price=$product_price, verify_id=$verify_id, ic_card_price=$ic_card_price, third_no=$third_no, get_address=$get_address, product_name=$product_name, pay_time=$pay_time, update_time=$update_time, user_id=$user_id, buy_remark=$buy_remark, delivery_type='$delivery_type', recipient=$recipient, surplusTime=$surplusTime, pay_type='$pay_type', id='$id', product_img_url=$product_img_url, recipient_phone=$recipient_phone, refund_time=$refund_time, product_id='$product_id', self_address=$self_address, reject_reason=$reject_reason)"
    }


}
