/*
 * Backs the refund form. getBindThirdApp reports whether WeChat is bound, bindThirdApp binds it
 * with an openid, and addRefund sends busNum and phoneNum. Each request reads the user id from
 * MMKV at call time and reports its outcome through its own LiveData. A failure in any of them
 * posts false.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * 申请退款: the bus code refund form. The refund goes to the user's WeChat, so WeChat must be bound
 * first; then the bus code number and a contact phone are sent.
 */
class RefundRequestFormViewModel : BaseViewModel() {
    //乘车码号
    var busNum: String = ""

    //联系电话
    var phoneNum: String = ""

    //查询到的微信绑定状态
    val weChatBindState = MutableLiveData<Boolean?>()

    //本页绑定微信的结果
    val toBindState = MutableLiveData<Boolean?>()

    //退款申请提交结果
    val addRefundState = MutableLiveData<Boolean?>()

    /**
     * 查询微信绑定状态
     */
    fun getBindThirdApp() {
        // When no user is stored, an empty userId is sent rather than the call being skipped.
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        requestFlow({
            apiService.isBindThirdApp(requestBodyCreate(hashMapOf<String, Any>("userId" to userId)))
        }, {
            weChatBindState.value = it.wechat
        }, {
            // A failed query posts false, so the form treats it the same as unbound.
            weChatBindState.value = false
            it.printStackTrace()
        })
    }

    /**
     * 绑定微信
     */
    fun bindThirdApp(openid: String) {
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        // The callback reads success itself and shows its own failure toast.
        requestFlowNoCheck({
            val map = hashMapOf<String, Any>().apply {
                put("userId", userId)
                // The app type is sent as the literal "WECHART", and the openid is sent as appId.
                put("appType", "WECHART")
                put("appId", openid)
                put("iconURL", "")
            }
            apiService.bindThirdApp(requestBodyCreate(map))
        }, {
            if (!it.success) {
                Toaster.show("绑定失败，请重试")
            }
            // The result is posted on both success and server refusal, so observers see every
            // attempt.
            toBindState.value = it.success
        }, {
            toBindState.value = false
            it.printStackTrace()
        })
    }

    /**
     * 提交退款申请
     */
    fun addRefund() {
        // The refund uses whatever busNum and phoneNum the form set before this call, and they are
        // not checked here.
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        requestFlowNoCheck({
            val map = hashMapOf<String, Any>().apply {
                put("userId", userId)
                put("busNum", busNum)
                put("phoneNum", phoneNum)
            }
            apiService.addRefund(requestBodyCreate(map))
        }, {
            if (!it.success) {
                // On refusal, the server's own message is shown.
                Toaster.show(it.msg)
            }
            addRefundState.value = it.success
        }, {
            addRefundState.value = false
            it.printStackTrace()
        }, isShowDialog = true)
    }
}
