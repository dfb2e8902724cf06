package com.landario.zuogongjiao.app.base

import com.landario.baselibrary.util.LogUtils
import com.landario.zuogongjiao.app.room.objextboxdb.ObjectBox

/**
 * What starts only after the user accepts the privacy terms (SplashActivity, PermissionApplyActivity).
 */
object SdkInit {

    fun initAllSDK() {
        // The step store; ObjectBox's JVM native library (objectbox-linux, unpacked into the working
        // directory) exists for x86-64 only: elsewhere (Arm) init fails here, the step records stay
        // off and StepService's own count fails at its 25th gyroscope sample (README, Limits).
        runCatching { ObjectBox.init(MyApplication.mContext) }
            .onFailure { LogUtils.e("SdkInit", "ObjectBox: $it") }
    }
}
