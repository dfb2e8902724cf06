/*
 * Response envelope for the agent answer call, whose model holds one reply.
 */
package com.landario.zuogongjiao.app.ui.main

class AgentAnswerData {
    var resultCode = "200"
    var success = ""
    var resultMsg = ""
    var model: ChatModelBean? = null
}
