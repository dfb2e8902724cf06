/*
 * Response wrapper with a code, a message and an optional result. Data stays null until set, so
 * check it first.
 */
package com.landario.zuogongjiao.app.ui.card.bean

class IcCardVerificationBean {
    var code: Int = 0
    var data: DataBean? = null
    var msg: String = ""

    class DataBean {

        var result: Boolean = true
        var message: String = ""
    }
}
