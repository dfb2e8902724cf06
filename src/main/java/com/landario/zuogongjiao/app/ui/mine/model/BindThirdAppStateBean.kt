/*
 * Holds one binding flag per platform, all false by default, plus a WeChat open ID that starts
 * empty.
 */
package com.landario.zuogongjiao.app.ui.mine.model

class BindThirdAppStateBean {
    var apple: Boolean = false
    var qq: Boolean = false
    var wechat: Boolean = false
    var wechatOpenId: String = ""
}
