/*
 * Serializable record of one IC card loss report. Several String fields start with non-empty
 * defaults rather than empty strings, and remark is non-null here.
 */
package com.landario.zuogongjiao.app.ui.card.bean

import java.io.Serializable

class IcCardLossDetailBean : Serializable {
    var id: Long = 0
    var phone_no: String = "123"
    var ic_card_no: String = ""
    var create_time: String = ""
    var user_name: String = ""
    var loss_no: String = ""
    var update_time: String = ""
    var user_id: String = "15333"
    var user_info: String = "123"
    var loss_time: String = "123"
    var loss_addr: String = ""
    /**
     * Starts at 1 until set.
     */
    var status: Int = 1
    var id_card: String = ""
    var remark: String = ""  //遗失卡片描述 （如：学生卡）
    /**
     * Stays null until set.
     */
    var suggestion: String? = null  //审核意见
}
