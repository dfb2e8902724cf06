package com.landario.zuogongjiao.app.ui.login.model

/**
 * The picture verification code, a PNG as base64.
 */
class PicCodeBean {
    var base64Str: String = ""
}
