/*
 * Fetches the message list for the current city and marks all messages read, posting each outcome
 * to LiveData for observers. getMessageList sends the user id, city code and a level taken from
 * tabIndex, so set tabIndex before calling it.
 */
package com.landario.zuogongjiao.app.ui.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.request
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class MessageViewModel : BaseViewModel() {
    val messageListData = MutableLiveData<ArrayList<MessageListBean>?>()
    /**
     * Starts false; getReadAll sets it true on success and false on failure.
     */
    val readAllState = MutableLiveData<Boolean?>(false)
    /**
     * Zero-based tab position; getMessageList sends tabIndex + 1 as level, so tab 0 requests level
     * 1.
     */
    var tabIndex = 0

    fun getMessageList() {
        val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
        // Fall back to the located city only when no city has been selected
        val cityCode = selectCity?.cityCode ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""

        // With no city code, the list is cleared to null and no request is sent.
        if (cityCode.isEmpty()) {
            messageListData.value = null
        } else {
            request({
                val map = hashMapOf<String, Any?>()
                // A missing user still sends the request, with an empty userId.
                val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["userId"] = userId
                map["cityCode"] = cityCode
                map["level"] = tabIndex + 1
                val body = requestBodyCreate(this, map)
                getApiService().getMessageList(body)
            }, {
                messageListData.value = it
            }, {
                // A failure also posts null, so observers see it the same way as the no-city case.
                messageListData.value = null
            })
        }
    }

    fun getReadAll() {
        request({
            val map = hashMapOf<String, Any?>()
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            map["userId"] = userId
            val body = requestBodyCreate(this, map)
            getApiService().getReadAll(body)
        }, {
            readAllState.value = true
        }, {
            readAllState.value = false
        })
    }
}
