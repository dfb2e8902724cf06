/*
 * Drives the chat screen: agentAnswerData sends a question to the agent and publishes each reply
 * to mChat, keeping the returned chatId so later questions join the same conversation.
 * recommendList fetches suggestions through requestFlowRaw into mRecommendList, and sendSseMessage
 * sends a question keyed by SysConsts.userId. Observers of mChat must accept null, which is posted
 * on any failure or empty reply.
 */
package com.landario.zuogongjiao.app.ui.main

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.OkHttpUtils

class ChatViewModel : BaseViewModel() {

    private val TAG = "ChatViewModel"

    val mChat = MutableLiveData<ChatModelBean>()

    val mRecommendList = MutableLiveData<List<Recommend>>()

    /**
     * Empty until the first reply arrives, and a reply whose chatId is empty resets it, so the
     * next question is sent without one.
     */
    var chatId: String = ""

    fun agentAnswerData(question: String = "开场白") {
        val args: MutableMap<String, String> = HashMap()
        args["question"] = question
        // continue the existing conversation once the server has assigned one
        if (chatId.isNotEmpty()) {
            args["chatId"] = chatId
        }

        OkHttpUtils.getInstance().get<AgentAnswerData>(
            "http://bus-api.example:41886/zgj-ebus-api-sl/api/ydyAgent/agentAnswerData", args,
            AgentAnswerData::class.java,
            object : OkHttpUtils.Callback<AgentAnswerData> {
                override fun onFailure(e: Exception?) {
                    // Null tells observers the call failed, and chatId is left unchanged.
                    mChat.value = null
                }

                override fun onSuccess(response: AgentAnswerData?) {
                    if (response?.model != null) {
                        mChat.value = response?.model!!
                        // Overwritten on every reply that has a model: a reply with chatId "c1"
                        // makes the next call send chatId=c1.
                        chatId = response?.model!!.chatId
                    } else {
                        mChat.value = null
                    }
                }
            })
    }

    fun sendSseMessage(message: String) {
        val args: MutableMap<String, String> = HashMap()
        args["userId"] = SysConsts.userId
        args["question"] = message

        OkHttpUtils.getInstance().get<String>(
            "http://bus-api.example:41886/zgj-ebus-api-sl/api/YdySse/sendMsg",
            args,
            String::class.java,
            object : OkHttpUtils.Callback<String> {
                override fun onFailure(e: Exception?) {

                }

                override fun onSuccess(result: String?) {

                }
            })
    }

    fun recommendList() = requestFlowRaw<AgentRecommendList>({
        val map: MutableMap<String, String> = hashMapOf()
        apiService.agentRecommendList(map)
    }, {
        // Only a non-empty list is published, so an empty result keeps the previous value.
        if (it.model?.recommendList.orEmpty().isNotEmpty()) {
            mRecommendList.value = it.model.recommendList
        }
    }, {
        it.printStackTrace()
    })
}
