/*
 * Thin wrappers over android.util.Log at error and debug level.
 */
package com.landario.baselibrary.util

import android.util.Log

object LogUtils {

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
