/*
 * One agent reply; ChatViewModel keeps its chatId to continue the conversation.
 */
package com.landario.zuogongjiao.app.ui.main

class ChatModelBean {
    var agentId = ""
    var chatId = ""
    var answer = ""
    var usage = ""
    var finishReason = ""
    var messageId = ""
    var createdTime = ""
}
