package com.landario.zuogongjiao.app.util

import com.landario.baselibrary.util.LogUtils

/**
 * Debug log with a tag.
 */
object LoggerUtils {
    fun logD(tag: String, msg: String) {
        LogUtils.d(tag, msg)
    }
}
