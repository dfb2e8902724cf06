/*
 * Backs the bind-phone screen of a third-party login: callers fill in the public fields, then call
 * getVerifyCode and bindPhoneNo. Each method builds a string map, which requestBodyCreate turns
 * into the request body for getApiService. A successful bind saves the returned user and access
 * token, then sets both the local and global login flags.
 */
package com.landario.zuogongjiao.app.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.baselibrary.ext.requestNoCheck
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.common.utils.SmsUtil
import com.landario.zuogongjiao.app.util.StringUtils

/**
 * description: 绑定手机号
 */
class BindPhoneViewModel : BaseViewModel() {

    //手机号码
    var phoneNum = ""

    //验证码
    var code = ""

    //第三方id
    var openid = ""

    //第三方类型
    var loginTye = ""

    //登录状态
    var userLoginState = MutableLiveData<Boolean>()

    //头像
    var iconURL = ""

    /**
     * 发送验证码
     */
    fun getVerifyCode(phoneNo: String) {
        requestFlowNoCheck({
            val map: HashMap<String, String> = HashMap()
            map["phoneNo"] = phoneNo
            // The sign is computed from the same phone number and type literal, so both lines pass
            // the same value.
            map["type"] = "4"
            map["sign"] = SmsUtil.getSign(phoneNo, "4")
            val bean = MMKVUtil.decodeSelectCity("SELECT_CITY")
            // City code comes from the saved selected city, then the located city, then a fixed
            // fallback, so it is never null.
            val cityCode = bean?.cityCode ?: (MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
                    ?: "130400")
            map["cityCode"] = cityCode
            getApiService().getVerifyCode(requestBodyCreate(map))
        }, {
            // Only a failed response shows a toast; success has no visible effect here.
            if (!it.success) {
                Toaster.show(it.errMsg)
            }
        }, {
            it.printStackTrace()
            Toaster.show("获取验证码失败")
        })
    }

    /**
     * 绑定手机号
     */
    fun bindPhoneNo() {
        requestNoCheck({
            val map: HashMap<String, String> = HashMap()
            map["phoneNo"] = phoneNum
            map["verifyCode"] = code
            map["type"] = loginTye
            map["userCode"] = openid
            val bean = MMKVUtil.decodeSelectCity("SELECT_CITY")
            val cityCode = bean?.cityCode ?: (MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
                    ?: "130400")
            map["cityCode"] = cityCode
            map["v"] = StringUtils.getVersionName(BaseApplication.instance)
            map["iconURL"] = iconURL
            // The JPush registration ID is sent as the phone identifier.
            map["phoneId"] = JPushInterface.getRegistrationID(BaseApplication.instance)
            map["lastLoginSysType"] = "1"
            getApiService().bindPhoneNo(requestBodyCreate(map))
        }, {
            //请求成功
            runCatching {
                // runCatching discards any exception thrown while saving the result, so the login
                // flags then stay unset.
                if (it.success) {
                    MMKVUtil.encodeUser("user", it.responseData)
                    MMKVUtil.encode("accessToken", it.model.accessToken)
                    // The user and token are stored first, so observers of either flag can read
                    // them.
                    userLoginState.value = true
                    appViewModel.loginState.value = true//全局登录状态
                } else {
                    Toaster.show(it.errMsg)
                }
            }

        }, {
            //请求失败
            it.printStackTrace()
        })

    }
}
