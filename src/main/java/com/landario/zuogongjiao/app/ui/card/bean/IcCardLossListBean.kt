/*
 * Serializable list item with the same fields as IcCardLossDetailBean, but with empty-string
 * defaults and a nullable remark.
 */
package com.landario.zuogongjiao.app.ui.card.bean

import java.io.Serializable

class IcCardLossListBean : Serializable {
    var id: Long = 0
    var phone_no: String = ""
    var ic_card_no: String = ""
    var create_time: String = ""
    var user_name: String = ""
    var loss_no: String = ""
    var update_time: String = ""
    var user_id: String = ""
    var user_info: String = ""
    var loss_time: String = ""
    var loss_addr: String = ""
    var status: Int = 1
    var id_card: String = ""
    /**
     * Nullable here, so readers must handle null, unlike the non-null remark in
     * IcCardLossDetailBean.
     */
    var remark: String? = null  //遗失卡片描述 （如：学生卡）
    var suggestion: String? = null  //审核意见
}
