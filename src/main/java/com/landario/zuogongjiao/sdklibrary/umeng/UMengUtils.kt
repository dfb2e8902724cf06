/*
 * Runs a third-party login through the UMeng share API for the platform given at construction,
 * then passes the resulting user-info map to a caller's callback. goToOtherInterface stores the
 * callback, checks that the client app is installed, sets the auth flag and starts OAuth. OAuth
 * success triggers getPlatformInfo, and that listener invokes the callback. Errors and cancels
 * only show a toast.
 */
package com.landario.zuogongjiao.sdklibrary.umeng

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

class UMengUtils(private var context: Activity, private var platform: SHARE_MEDIA) {


    private val config = UMShareConfig()
    private var umShareAPI: UMShareAPI? = UMShareAPI.get(context)

    /**
     * Replaced on each goToOtherInterface call and read only when profile info arrives.
     */
    private var onSuccess: ((Map<String, String>) -> Unit)? = null


    fun registerActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    fun goToOtherInterface(onSuccess: (Map<String, String>) -> Unit) {
        this.onSuccess = onSuccess
        if (umShareAPI?.isInstall(context, platform) == true) {

        } else {
            if (platform == SHARE_MEDIA.QQ) {
                Toast.makeText(context, "请安装QQ客户端！", Toast.LENGTH_SHORT).show()

            } else if (platform == SHARE_MEDIA.WEIXIN) {
                Toast.makeText(context, "请安装微信客户端！", Toast.LENGTH_SHORT).show()
            }
            // A missing client stops here for every platform, but only QQ and WeChat get a toast.
            return
        }

        // QQ fetches info without re-auth and WeChat with it, while other platforms keep the
        // config's previous setting.
        if (platform == SHARE_MEDIA.QQ) {
            config.isNeedAuthOnGetUserInfo(false)

        } else if (platform == SHARE_MEDIA.WEIXIN) {
            config.isNeedAuthOnGetUserInfo(true)
        }

        umShareAPI?.setShareConfig(config)
        // UMAUTHLISTENER is declared below but is initialized during construction, before this
        // method can run.
        umShareAPI?.doOauthVerify(context, platform, UMAUTHLISTENER)
    }

    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private val UMAUTHLISTENER = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA?) {
        }

        override fun onComplete(
            share_media: SHARE_MEDIA?, i: Int,
            map: Map<String, String>?
        ) {
            // The OAuth map is ignored, and success only chains to the profile request.
            umShareAPI?.getPlatformInfo(context, platform, umUserInfoAuthListener)

        }

        override fun onError(share_media: SHARE_MEDIA?, i: Int, throwable: Throwable?) {
            Toast.makeText(context, "授权失败！", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel(share_media: SHARE_MEDIA?, i: Int) {
            Toast.makeText(context, "授权取消！", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 获取授权平台的详细资料回调接口
     */
    private val umUserInfoAuthListener = object : UMAuthListener {
        override fun onStart(share_media: SHARE_MEDIA) {

        }

        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String, String>) {
            // Only this profile map reaches the caller.
            onSuccess?.invoke(map)
        }

        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
            Toast.makeText(context, "授权失败！", Toast.LENGTH_SHORT).show()
        }

        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
            Toast.makeText(context, "授权取消！", Toast.LENGTH_SHORT).show()

        }
    }
}
