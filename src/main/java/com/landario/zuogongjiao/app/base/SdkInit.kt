package com.landario.zuogongjiao.app.base

import com.landario.baselibrary.util.LogUtils
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox

/**
 * What starts only after the user accepts the privacy terms (SplashActivity, PermissionApplyActivity).
 */
object SdkInit {

    fun initAllSDK() {
        // The step store; ObjectBox's JVM native library exists for x86-64 only, so elsewhere the
        // step records stay off and the app goes on.
        runCatching { ObjectBox.init(MyApplication.mContext) }
            .onFailure { LogUtils.e("SdkInit", "ObjectBox: $it") }
    }
}
