/*
 * Keeps the signed-in user's profile actions: checking, binding and unbinding third-party
 * accounts, and changing the avatar. Each action reads the cached user stored under the key "user"
 * and sends a request through apiService. Results go to the MutableLiveData fields that the UI
 * observes. If no user is cached, the action is skipped silently and nothing is posted. Changing
 * the avatar takes two requests in order: uploadFile sends the image, then passes the returned URL
 * to updateByUserId, which saves it on the profile.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.ui.mine.model.BindThirdAppStateBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInformationViewModel : BaseViewModel() {


    /**
     * Set only when isBindThirdApp succeeds; on failure the error is printed and the value stays
     * as it was.
     */
    val thirdState = MutableLiveData<BindThirdAppStateBean>()

    fun getBindThirdApp() {
        getUserBean()?.let {
            requestFlow({
                val map = hashMapOf<String, Any>().apply {
                    put("userId", it.userId)
                }
                apiService.isBindThirdApp(requestBodyCreate(map))
            },
                    {
                        thirdState.value = it
                    },
                    {
                        it.printStackTrace()
                    }
            )
        }
    }

    /**
     * 绑定第三方
     */
    val wechatBindState = MutableLiveData<Boolean>()
    val wechatUnBindState = MutableLiveData<Boolean>()
    val qqBindState = MutableLiveData<Boolean>()
    val qqUnBindState = MutableLiveData<Boolean>()
    /**
     * Only the appType values "WECHART" and "QQ" update LiveData or show a toast. Any other type
     * still sends the request, but the UI gets no signal.
     */
    fun bindThirdApp(appId: String, appType: String, url: String) {
        getUserBean()?.let {
            requestFlowNoCheck({
                val map = hashMapOf<String, Any>().apply {
                    put("userId", it.userId)
                    put("appType", appType)
                    put("appId", appId)
                    put("iconURL", url)
                }
                apiService.bindThirdApp(requestBodyCreate(map))
            }, {
                // requestFlowNoCheck hands over the raw response, so the success flag is checked
                // here. A false flag shows the server's errMsg and leaves both bind states
                // unchanged.
                if (it.success) {
                    // An empty url leaves the cached avatar alone. Otherwise the cached user gets
                    // the new iconURL, so later getUserBean calls see it.
                    if (url.isNotEmpty()) {
                        MMKVUtil.decodeUser("user")?.let { it1 ->
                            it1.iconURL = url
                            MMKVUtil.encodeUser("user", it1)
                        }
                    }
                    when (appType) {
                        "WECHART" -> wechatBindState.value = true
                        "QQ" -> qqBindState.value = true
                    }
                } else {
                    Toaster.show(it.errMsg)
                }
            }, {
                // The request itself failed, so the matching state is set to false and a
                // type-specific toast is shown.
                when (appType) {
                    "WECHART" -> {
                        wechatBindState.value = false
                        Toaster.show("微信绑定失败")
                    }
                    "QQ" -> {
                        qqBindState.value = false
                        Toaster.show("QQ绑定失败")
                    }
                }
                it.printStackTrace()
            })
        }
    }

    /**
     *解绑第三方
     */
    fun unBindThirdApp(appType: String) {
        getUserBean()?.let {
            requestFlowNoCheck({
                val map = hashMapOf<String, Any>().apply {
                    put("userId", it.userId)
                    put("appType", appType)
                }
                apiService.unBindThirdApp(requestBodyCreate(map))
            }, {
                // As with binding, a false success flag only shows errMsg and does not post false.
                if (it.success) {
                    when (appType) {
                        "WECHART" -> wechatUnBindState.value = true
                        "QQ" -> qqUnBindState.value = true
                    }
                } else {
                    Toaster.show(it.errMsg)
                }
            }, {
                when (appType) {
                    "WECHART" -> {
                        wechatUnBindState.value = false
                        Toaster.show("微信解绑失败")
                    }
                    "QQ" -> {
                        qqUnBindState.value = false
                        Toaster.show("QQ解绑失败")
                    }
                }
                it.printStackTrace()
            })
        }
    }

    /**
     * Reads from MMKV on every call, so it always reflects the latest encodeUser write.
     */
    fun getUserBean(): UserBean? {
        return MMKVUtil.decodeUser("user")
    }

    /**
     * 更换头像
     */
    fun uploadFile(file: File) {
        requestFlow({
            // The file name is "backurl" plus a 14-digit timestamp down to the second. Two uploads
            // within the same second get the same name.
            val name = "backurl${SimpleDateFormat("yyyyMMddHHmmss").format(Date())}.jpg"
            val requestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
            val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", name, requestBody)
                    .build()
            // Only the parts of the built multipart body are sent, as a list.
            apiService.uploadFile(body.parts.toMutableList())
        },
                {
                    // A null result skips the profile update, so updateUserState is not touched.
                    it?.let {
                        updateByUserId(it)
                    }
                },
                {
                    it.printStackTrace()
                    Toaster.show("更换头像失败")
                }
        )
    }

    /**
     * Holds the returned user on success and null on failure, so observers must handle null.
     */
    val updateUserState = MutableLiveData<UserBean>()
    private fun updateByUserId(iconURL: String) {
        getUserBean()?.let {
            requestFlow({
                val map = hashMapOf<String, Any>().apply {
                    put("userId", it.userId)
                    put("iconURL", iconURL)
                }
                apiService.updateByUserId(requestBodyCreate(map))
            },
                    {
                        updateUserState.value = it

                    },
                    {
                        // Posting null lets observers tell that the avatar update failed.
                        updateUserState.value = null
                        it.printStackTrace()
                    }
            )
        }
    }

}
