/*
 * Holds the change-password form state and sends the MD5-hashed old and new passwords, plus the
 * stored user's id, to the password-change endpoint. The outcome is posted to amendPassword, which
 * observers read as success or failure; the three Type flags and the raw text fields are set by
 * the screen before amendPassword() is called.
 */
package com.landario.zuogongjiao.app.ui.password.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.wxapi.MD5
import com.landario.zuogongjiao.app.util.MMKVUtil
import java.util.HashMap

class AmendPasswordViewModel : BaseViewModel() {

    /**
     * 旧密码输入框是否是密文
     */
    var passwordType: Boolean = false

    /**
     * 新密码设置框是否是密文
     */
    var passwordNewType: Boolean = false

    /**
     * 再次设置密码输入框是否是密文
     */
    var passwordNewConfirmType: Boolean = false
    var oldPassword: String = ""
    var password: String = ""
    var passwordConfirm: String = ""
    /**
     * Read once when the view model is built, so it is null when no user is stored then.
     */
    var phoneNum = MMKVUtil.decodeUser("user")?.phoneNo

    var amendPassword = MutableLiveData<Boolean>()


    /**
     * 修改密码
     */
    fun amendPassword() {

        requestFlowNoCheck({
            val map = HashMap<String, String>()
            // Both passwords are hashed before sending, so the server compares digests, never
            // plain text.
            map["password"] = MD5.md5(password)
            map["oldPwd"] = MD5.md5(oldPassword)
            // Falls back to an empty id when no user is stored.
            map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            apiService.amendPwd(requestBodyCreate(map))
        }, { entity ->
            if (!entity.success) {
                Toaster.show(entity.errMsg)
            }
            // Posted even when success is false, after the error toast.
            amendPassword.value = entity.model
        }, {
            // The error path posts false so an observer always gets a result.
            amendPassword.value = false
        })
    }
}
