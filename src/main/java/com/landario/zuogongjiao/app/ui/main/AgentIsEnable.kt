/*
 * Response envelope whose nested model carries an isEnable flag, defaulting to "1".
 */
package com.landario.zuogongjiao.app.ui.main

class AgentIsEnable {
    var resultCode = "200"
    var success = ""
    var resultMsg = ""
    var model: Model? = null

    class Model {
        var isEnable = "1"
    }
}
