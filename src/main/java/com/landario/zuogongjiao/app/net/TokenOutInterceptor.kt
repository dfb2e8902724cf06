/*
 * Inspects responses that have both a body and a content type for either token-expiry code,
 * opening LoginActivity and posting false to loginState on a match, then returns the response with
 * a rebuilt body.
 */
package com.landario.zuogongjiao.app.net

import android.content.Intent
import com.google.gson.Gson
import com.landario.baselibrary.BaseApplication
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class TokenOutInterceptor : Interceptor {
    val gson: Gson by lazy { Gson() }
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())
        if (response.body != null && response.body!!.contentType() != null) {
            val mediaType = response.body!!.contentType()
            // string() consumes the body, so it is rebuilt below from content for downstream
            // readers.
            val content = response.body!!.string()
            // Content that does not parse as ApiResponse only prints a stack trace, and the
            // response is still passed on with its content.
            runCatching {
                val blankObj = gson.fromJson(content, ApiResponse::class.java)


                //当Token过期时，在此处统一处理，打开登录界面
                if (blankObj.resultCode == 9999 || blankObj.resultCode == 9998) {
                    with(BaseApplication.instance){
                        startActivity(Intent(this, LoginActivity::class.java).apply {
                            // NEW_TASK is required because the activity is started from the
                            // application context rather than an activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("errMsg", blankObj.errMsg)
                        })
                    }
                    getAppViewModel().loginState.postValue(false)
                }
            }.onFailure {
                it.printStackTrace()
            }

            val newBody = ResponseBody.create(mediaType, content)
            response = response.newBuilder()
                .body(newBody)
                .build()
        }
        return response
    }
}
