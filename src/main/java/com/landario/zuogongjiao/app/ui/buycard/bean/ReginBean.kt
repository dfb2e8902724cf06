/*
 * Holds a code, name, parent code and describe text, each a non-null String defaulting to empty.
 */
package com.landario.zuogongjiao.app.ui.buycard.bean

class ReginBean {
    var code: String = ""
    var name: String = ""
    var parentCode: String = ""
    var describe: String = ""

}
