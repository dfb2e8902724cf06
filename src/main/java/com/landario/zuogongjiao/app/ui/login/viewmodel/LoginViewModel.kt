/*
 * Drives the login screen. It fetches an image code, requests SMS verification codes, checks a
 * third-party account and submits the login, publishing results through LiveData fields. Requests
 * build a parameter map and send it through apiService, mostly as a body from requestBodyCreate.
 * thirdLoginCheck stores the type and openid on this object, and userLogin reads the iconURL field
 * for types 1 and 2, so callers set those fields before logging in. A successful login saves the
 * user and access token in MMKV and sets the app-wide login state to true.
 */
package com.landario.zuogongjiao.app.ui.login.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface

import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.ext.requestNoCheck
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.login.model.LoginSuccessState
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.wxapi.MD5
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.common.utils.SmsUtil
import com.landario.zuogongjiao.app.util.StringUtils

class LoginViewModel : BaseViewModel() {

    /**
     * Set from the Base64 payload of the image-code response.
     */
    var picCode = MutableLiveData<Bitmap>()

    var userLoginState = MutableLiveData<LoginSuccessState>()

    var thirdLoginCheck = MutableLiveData<UserBean>()

    /**
     * Overwritten by thirdLoginCheck. userLogin has its own loginTye parameter, which shadows this
     * field inside that method.
     */
    var loginTye = 1

    var openid = ""

    var checkLoginType = 4

    var phoneNum = ""
    var password = ""
    var verificationCode = ""
    var passwordType = false

    var iconURL = ""


    fun queryPicCode() {
        requestFlow({
            val map = HashMap<String, Any?>()
            val phoneId = JPushInterface.getRegistrationID(BaseApplication.instance)
            map["phoneId"] = phoneId
            apiService.getPicCode(map)
        }, {
            //成功
            try {
                // Flag 0 is Base64.DEFAULT. A malformed payload throws, and the empty catch
                // swallows it, so picCode keeps its previous value.
                val decode = Base64.decode(it.base64Str, 0)
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                picCode.value = bitmap
            } catch (throwable: Throwable) {
            }

        }, {
            // Failures are only printed and no LiveData is updated, unlike userLogin's failure
            // path.
            it.printStackTrace()
        })
    }


    fun userLogin(
        phoneNo: String = "",
        password: String = "",
        key: String = "",
        loginTye: Int,
        verifyCode: String = "",
        userCode: String = ""
    ) {
        requestNoCheck({
            var paramMap = HashMap<String, Any?>()
            val phoneId = JPushInterface.getRegistrationID(BaseApplication.instance)
            paramMap["phoneId"] = phoneId
            paramMap["phoneNo"] = phoneNo
            // The password is hashed with MD5 for every login type, including those that also send
            // a code or key.
            paramMap["password"] = MD5.md5(password)
            paramMap["type"] = loginTye
            //优先取选择的城市，其次取定位城市，都为空时默认130400
            var cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: "130400"

            paramMap["cityCode"] = cityCode
            paramMap["v"] = StringUtils.getVersionName(BaseApplication.instance)
            paramMap["lastLoginSysType"] = "1"
            //按登录方式附加不同参数
            when (loginTye) {
                0 -> paramMap["verifyCode"] = verifyCode
                1, 2 -> {
                    paramMap["userCode"] = userCode
                    // Reads the iconURL field rather than a parameter, so it must be set before a
                    // type 1 or 2 login.
                    paramMap["iconURL"] = iconURL

                }
                4 -> paramMap["key"] = key
                else -> {

                }
            }
            apiService.login(requestBodyCreate(this, paramMap))
        }, {
            if (it.success) {
                MMKVUtil.encodeUser("user", it.responseData)
                MMKVUtil.encode("accessToken", it.model.accessToken)
                // Reports the loginTye parameter passed to this call, not the field.
                userLoginState.value = LoginSuccessState(true, loginTye)
                appViewModel.loginState.value = true
            } else {
                userLoginState.value = LoginSuccessState(false, loginTye)
                Toaster.show(it.errMsg)
            }
        }, {
            // A request failure also posts a failed state, so observers can leave a loading state.
            userLoginState.value = LoginSuccessState(false, loginTye)
            it.printStackTrace()
        })
    }


    fun getVerifyCode(phoneNo: String) {
        // Unlike userLogin, there is no default city code here. With no saved city, the check
        // below rejects the request.
        var cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
            ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        //仅城市编码130400支持短信登录
        if (cityCode != "130400") {
            Toaster.show("该城市没有开通，不支持短信登录!")
            return
        }
        requestFlowNoCheck({
            var paramMap = HashMap<String, Any?>()
            paramMap["phoneNo"] = phoneNo
            paramMap["type"] = "1"
            // The sign is derived from the phone number and the same type "1" sent in the body, so
            // the two values must stay in step.
            paramMap["sign"] = SmsUtil.getSign(phoneNo, "1")
            paramMap["cityCode"] = cityCode
            apiService.getVerifyCode(requestBodyCreate(this, paramMap))
        }, {
            if (!it.success)
                Toaster.show(it.errMsg)

        }, {
            it.printStackTrace()
            Toaster.show("获取验证码失败")
        })
    }

    fun thirdLoginCheck(openid: String, type: Int) {
        requestFlowNoCheck({
            var paramMap = HashMap<String, Any?>()
            paramMap["userCode"] = openid
            paramMap["type"] = type
            // These fields are assigned inside the request block, so they change only once the
            // request starts, not when this method is called.
            loginTye = type
            this.openid = openid
            apiService.thirdLoginCheck(requestBodyCreate(this, paramMap))
        }, {
            if (!it.success)
                Toaster.show(it.errMsg)
            else {
                // Published only on success. A failed check shows the server message and leaves
                // this LiveData untouched.
                thirdLoginCheck.value = it.responseData

            }
        }, {
            it.printStackTrace()
            Toaster.show("登陆失败，请重试")
        })
    }
}
