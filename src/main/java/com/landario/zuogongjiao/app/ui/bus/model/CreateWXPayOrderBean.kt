/*
 * Mutable holder of pay-order string fields, all empty by default; even timestamp is kept as a
 * string.
 */
package com.landario.zuogongjiao.app.ui.bus.model

class CreateWXPayOrderBean {
    var appid = ""
    var sign = ""
    var trade_type = ""
    var partnerid = ""
    var prepayid = ""
    var noncestr = ""
    var timestamp = ""
}
