/*
 * Drives the registration screen: requesting an SMS verification code and submitting the
 * registration itself. Both requests take the city code from the stored selected city, falling
 * back to the stored location city. Registration posts a JSON body carrying the phone, the
 * password run through MD5.md5, the code and device details. On success it saves the user and
 * access token, then raises both registerState and the app-wide loginState.
 */
package com.landario.zuogongjiao.app.ui.register

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.wxapi.MD5
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.common.utils.SmsUtil
import com.landario.zuogongjiao.app.util.StringUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RegisterViewModel : BaseViewModel() {

    var phoneNum = ""
    var codeNum = ""
    var pwd = ""
    var pwdConfirm = ""

    /**
     * Set true only after a successful register response has been saved; set false on server
     * refusal, on a throwable while saving, or on request failure.
     */
    val registerState = MutableLiveData<Boolean>()

    /**
     * 注册接口
     */
    fun userRegister(phoneNo: String, password: String, verifyCode: String) {
        requestFlowNoCheck({
            var para = HashMap<String, String?>()
            val cityBean = MMKVUtil.decodeSelectCity("SELECT_CITY")
            // Falls back to the location city, and to "130400" only when no location city is stored
            val cityCode = cityBean?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY").let { if (it != null) it.cityCode else "130400" }
            para["cityCode"] = cityCode
            para["phoneNo"] = phoneNo
            para["password"] = MD5.md5(password)
            para["verifyCode"] = verifyCode
            // The JPush registration ID is sent as phoneId so the account is linked to this
            // device.
            para["phoneId"] = JPushInterface.getRegistrationID(BaseApplication.instance)
            para["v"] = StringUtils.getVersionName(BaseApplication.instance)
            para["lastLoginSysType"] = "1"

            val body = Gson().toJson(para).toRequestBody("application/json".toMediaTypeOrNull())
            apiService.register(body)
        }, { data ->
            try {
                if (data.isSucces) {
                    // User and token are written before the states change, so observers reacting
                    // to loginState can read them from MMKV.
                    MMKVUtil.encodeUser("user", data.responseData)
                    MMKVUtil.encode("accessToken", data.responseData.accessToken)
                    registerState.value = true
                    appViewModel.loginState.value = true
                } else {
                    registerState.value = false
                    Toaster.show(data.errMsg)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                registerState.value = false
            }
        }, {
            registerState.value = false
        })
    }

    /**
     * 获取短信验证码
     */
    fun getVerifyCode(phoneNo: String) {
        val cityBean = MMKVUtil.decodeSelectCity("SELECT_CITY")
        val cityCode = cityBean?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY").let { if (it != null) it.cityCode else "" }
        // With no stored city the fallback is "", which fails this check, so the toast shows and
        // no request is made.
        if (cityCode != "130400") {
            Toaster.show("该城市没有开通，不支持注册!")
            return
        }
        requestFlowNoCheck({
            var para = HashMap<String, String?>()
            para["phoneNo"] = phoneNo
            para["type"] = "3"
            // The sign uses the same phone and type "3" sent in the body.
            para["sign"] = SmsUtil.getSign(phoneNo, "3")
            para["cityCode"] = cityCode
            val body = Gson().toJson(para).toRequestBody("application/json".toMediaTypeOrNull())
            apiService.getVerifyCode(body)
        }, {
            // A successful response needs no action here; only the server's error message is
            // shown.
            if (!it.success) {
                Toaster.show(it.errMsg)
            }
        }, {
            Toaster.show("获取验证码失败")
        })
    }

}
