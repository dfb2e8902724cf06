/*
 * Serializable result of the IC card info query; appTypeName derives a display label from the card
 * type name.
 */
package com.landario.zuogongjiao.app.ui.annual.model

import java.io.Serializable

class QueryIcCardInfoBean : Serializable {
    var cardAppTypeId: Int = 0
    var cardState: Int = 0
    var cardId: String = ""
    var cardAppTypeName: String? = ""
    var name: String = ""
    var sex: String = ""
    var idCardNo: String = ""
    var validityDate: String = ""

    /**
     * Replaces one specific type name with a different label, passes any other name through
     * unchanged, and turns a null cardAppTypeName into an empty string.
     */
    val appTypeName: String
        get() {
        return if (cardAppTypeName=="老人卡")
            "敬老卡"
        else
            cardAppTypeName?:""
    }
}
