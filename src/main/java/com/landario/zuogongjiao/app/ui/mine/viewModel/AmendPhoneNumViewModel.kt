/*
 * Drives a phone-number change in two steps. getVerifyCode sends phoneNum to the server to request
 * a verification code. complete then submits the stored user's id with phoneNum and code, and
 * publishes the outcome through amendState. Callers must set phoneNum before either call and code
 * before complete.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.common.utils.SmsUtil

class AmendPhoneNumViewModel : BaseViewModel() {

    var userPhoneNum: String = ""

    var phoneNum: String = ""

    var code: String = ""


    /**
     * Gets the returned UserBean when the server reports success and null on a request error; a
     * server-side failure only shows a toast and leaves it unchanged.
     */
    val amendState by lazy { MutableLiveData<UserBean?>() }


    fun getVerifyCode() {
        requestFlowNoCheck({
            val map = HashMap<String, Any>().apply {
                this["phoneNo"] = phoneNum
                // The same "2" is passed to SmsUtil.getSign below, so the type in the body and the
                // one inside the sign must stay equal.
                this["type"] = "2"
                this["sign"] = SmsUtil.getSign(phoneNum, "2")
                // Uses the selected city's code first, then the located city's, and finally the
                // literal "130400" when neither is stored or either has a null code.
                this["cityCode"] =
                    MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: MMKVUtil.decodeLocationCity(
                        "LOCATION_CITY"
                    )?.cityCode ?: "130400"
            }
            getApiService().getVerifyCode(requestBodyCreate(this@AmendPhoneNumViewModel, map))
        }, success = {
            if (!it.success) Toaster.show(
                it.errMsg
            )
        }, error = {
            it.printStackTrace()
            Toaster.show("获取验证码失败")

        })
    }


    fun complete() {
        // With no stored user, nothing is sent and amendState is not touched, so observers get no
        // callback.
        val user = MMKVUtil.decodeUser("user")
        if (user != null) {
            requestFlowNoCheck({
                val map = HashMap<String, Any>().apply {
                    this["userId"] = user.userId
                    this["phoneNo"] = phoneNum
                    this["verifyCode"] = code
                }
                getApiService().updateUserPhoneNo(requestBodyCreate(this@AmendPhoneNumViewModel, map))
            }, success = {
                try {
                    // Any exception thrown while handling the response is swallowed below, so
                    // observers may simply see no update.
                    if (it.success) amendState.value = it.responseData
                    else Toaster.show(it.errMsg)
                } catch (e: Throwable) {
                    // failures while handling the response are ignored
                }
            }, error = {
                amendState.value = null
                it.printStackTrace()
            })
        }
    }
}
