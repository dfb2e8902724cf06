/*
 * Requests an SMS verification code for the forgot-password flow. getVerifyCode builds a body with
 * the phone number, type "2", a sign from SmsUtil and a city code, then calls the API. A
 * successful reply changes no state. An error prints the stack trace and shows a toast. phoneNum,
 * code and jumpType only hold screen state.
 */
package com.landario.zuogongjiao.app.ui.password.viewmodel

import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.common.utils.SmsUtil
import java.util.HashMap

class ForgetPasswordViewModel : BaseViewModel() {

    var phoneNum = ""
    var code = ""
    var jumpType = SettingPasswordJumpType.LOGIN

    /**
     * 获取验证码
     */
    fun getVerifyCode(phoneNo: String) {
        requestFlow(
            {
                val map = HashMap<String, String?>()
                map["phoneNo"] = phoneNo
                map["type"] = "2"
                // The sign uses the same phone number and type that go into the map, so they must
                // change together.
                val sign = SmsUtil.getSign(phoneNo, "2")
                map["sign"] = sign
                // City code order: the selected city's code, then the location city's code, then
                // the fixed "130400". Example: no selected city, location city with code C, so C
                // is sent.
                val city = MMKVUtil.decodeSelectCity("SELECT_CITY")
                var cityCode = city?.cityCode
                if (city == null || cityCode == null) {
                    val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                    // If a location city exists but its cityCode is null, null goes into the map.
                    cityCode = if (locationCity != null) locationCity.cityCode else "130400"
                }
                map["cityCode"] = cityCode
                apiService.getVerifyCode(requestBodyCreate(map))
            },
            { },
            {
                it.printStackTrace()
                Toaster.show("获取验证码失败")
            })
    }

}
