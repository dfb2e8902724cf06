/*
 * Resets a forgotten password by sending the phone number, the MD5-hashed new password and the SMS
 * code to findBackPwd. The result goes to findPassWordState for the screen to observe.
 */
package com.landario.zuogongjiao.app.ui.password.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.content.SettingPasswordJumpType
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.wxapi.MD5
import java.util.HashMap

class SetPasswordViewModel : BaseViewModel() {

    var password: String = ""
    var passwordConfirm: String = ""
    var phoneNum: String = ""
    var code: String = ""
    var type: String = ""
    var jumpType = SettingPasswordJumpType.LOGIN
    /**
     * Gets the reply's responseData, or false on a request error.
     */
    val findPassWordState = MutableLiveData<Boolean>()

    /**
     * 找回密码
     */
    fun findBackPwd() {
        requestFlowNoCheck(
            {
                val map = HashMap<String, String>()
                map["phoneNo"] = phoneNum
                map["password"] = MD5.md5(password)
                // The verification code is sent as typed; only the password is hashed.
                map["verifyCode"] = code
                apiService.findBackPwd(requestBodyCreate(map))
            },
            {
                // Set before success is checked, so a failed reply still posts its responseData.
                findPassWordState.value = it.responseData
                if (!it.success) {
                    Toaster.show(it.errMsg)
                    // The same message is also shown through a platform Toast on the application
                    // context.
                    Toast.makeText(BaseApplication.instance, it.errMsg, Toast.LENGTH_SHORT).show()
                }
            },
            {
                it.printStackTrace()
                Toaster.show("服务器错误，请稍受再试")
                // Posting false lets the observer leave any waiting state after an error.
                findPassWordState.value = false
            })
    }
}
