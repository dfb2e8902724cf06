/*
 * Holds a verification response: status code, message and an optional result payload.
 */
package com.landario.zuogongjiao.app.ui.card.bean

class CardVerifyBean {
    var data: DataBean? = null
    var msg = ""

    var code = 0

    class DataBean {
        var result: Boolean = false
        var message:String ="";
    }
}
