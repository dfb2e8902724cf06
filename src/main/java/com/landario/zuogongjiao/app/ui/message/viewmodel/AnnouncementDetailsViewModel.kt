/*
 * Loads an announcement or user notice into message, loads a feedback thread into feedback, and
 * posts a reply whose outcome goes to sendState. Each call builds a string map that includes the
 * stored user's id, wraps it with requestBodyCreate and passes it to apiService inside request,
 * which routes the result to the success or error lambda. send reads the id property rather than a
 * parameter, so the caller must set id before sending.
 */
package com.landario.zuogongjiao.app.ui.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.line.model.NotifyBean
import com.landario.zuogongjiao.app.ui.message.model.FeedbackDetailsBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class AnnouncementDetailsViewModel : BaseViewModel() {
    /**
     * Both notice loaders write here, so if both run, the reply that arrives last wins.
     */
    val message = MutableLiveData<NotifyBean>()

    fun getNoticeDetail(id: String) {
        request({
            val map = HashMap<String, String>()
            map["id"] = id
            // With no stored user, userId is sent as an empty string instead of the request being
            // skipped.
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            map["userId"] = userId
            apiService.getNoticeDetail(requestBodyCreate(map))
        }, {
            // Failure only prints the stack trace and leaves message unchanged.
            message.value = it
        }, {
            it.printStackTrace()
        })
    }

    fun userNoticeDetail(id: String) {
        request({
            val map = HashMap<String, String>()
            map["id"] = id
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            map["userId"] = userId
            apiService.userNoticeDetail(requestBodyCreate(map))
        }, {
            message.value = it
        }, {
            it.printStackTrace()
        })
    }

    val feedback = MutableLiveData<FeedbackDetailsBean>()
    /**
     * Set to true after a successful send and false after a failed one, so observers get one value
     * per send.
     */
    val sendState = MutableLiveData<Boolean>()
    /**
     * getProblemDetail's parameter shadows this, so loading details does not set it.
     */
    var id: String = ""
    fun getProblemDetail(id: String) {
        request({
            val map = HashMap<String, String>()
            // Feedback calls use problem_id as the key, unlike id in the notice calls.
            map["problem_id"] = id
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            map["userId"] = userId
            apiService.getProblemDetail(requestBodyCreate(map))
        }, {
            feedback.value = it
        }, {
            // On failure the user sees a toast and feedback keeps its previous value.
            Toaster.show("获取反馈详情失败")
        })
    }

    fun send(comment: String) {
        request({
            val map = HashMap<String, String>()
            map["problem_id"] = id
            map["comment"] = comment
            // Prefer the selected city, fall back to the located one
            val cityCode =
                MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                    ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
                    ?: ""
            map["citycode"] = cityCode
            val phoneNo = MMKVUtil.decodeUser("user")?.phoneNo ?: ""
            map["comment_person"] = phoneNo
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            // The send call uses the key user_id, while the other calls use userId.
            map["user_id"] = userId
            apiService.send(requestBodyCreate(map))
        }, {
            sendState.value = true
        }, {
            sendState.value = false
        })
    }
}
