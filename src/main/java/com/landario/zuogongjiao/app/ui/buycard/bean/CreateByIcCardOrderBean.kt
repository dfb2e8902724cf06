package com.landario.zuogongjiao.app.ui.buycard.bean

import java.io.Serializable

class CreateByIcCardOrderBean : Serializable {
    /**
     * amount : 支付订单金额
     * buy_remark : 购卡配送备注
     * carriage : 邮费金额
     * delivery_type : 交付方式 0自提 1邮寄
     * get_address : 领取地址
     * ic_card_price : 卡库存对应的卡面金额
     * id : 订单id
     * is_verify : 是否需要验货 0不需要 1需要
     * order_no : 订单号
     * pay_time : 订单支付成功时间
     * pay_type : 支付方式 1支付宝 2微信 3余额支付
     * product_img_url : 商品图片地址
     * product_name : 商品名称
     * product_price : 商品面值
     * recipient : 收件人
     * recipient_phone : 收件人电话号码
     * reject_reason : 审核拒绝原因
     * self_address : 门牌号
     * stat : 领取订单状态 1待审核，待支付 2审核失败 3审核通过，待提货/待自提 20超时关闭 21卡用户取消订单 22卡商户主动关闭订单
     * surplusTime : 待审核已支付剩余时间戳 单位秒
     * third_no : 第三方订单编号
     * user_id : 用户id
     * verify_id : 验货人员id
     */
    var amount = 0.0
    var buy_remark: String? = null
    var carriage = 0.0
    var create_time: String? = null
    /**
     * The default 0 equals self pickup, so an unset order reads as pickup.
     */
    var delivery_type = 0
    var get_address: String? = null
    var ic_card_price = 0.0
    var id: String? = null
    var is_verify = 0
    var order_no: String?=null
    var pay_time: String?=null
    /**
     * Held as text although the codes above are numbers, so compare with "1", "2" or "3".
     */
    var pay_type: String? = null
    var product_img_url: String? = null
    var product_name: String? = null
    var product_price = 0.0
    var recipient: String?=null
    var recipient_phone: String?=null
    var reject_reason: String? = null
    var self_address: String? = null
    /**
     * The default 0 is none of the listed states.
     */
    var stat = 0
    /**
     * Counted in seconds.
     */
    var surplusTime = 0
    var third_no: String?=null
    var update_time: String?=null
    var user_id: Int? = null
    var verify_id: String? = null
    var phone_no: String? = ""
    var product_id: String = ""
    var area: String = ""
}
