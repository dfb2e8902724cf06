package com.landario.zuogongjiao.app.ui.code.model

/**
 * A WeChat Pay order signed by the server, in the fields WeChat's PayReq takes.
 */
class SignBean {
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var `package`: String = ""
    var noncestr: String = ""
    var timestamp: String = ""
    var sign: String = ""
}
