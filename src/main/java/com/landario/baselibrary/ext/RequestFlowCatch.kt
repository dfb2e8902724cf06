/*
 * Prints and logs a caught throwable, then converts it through ExceptionHandle.handleException and
 * hands the resulting AppException to error.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.ExceptionHandle
import com.landario.baselibrary.util.LogUtils

internal suspend fun requestFlowCatch(
    e: Throwable,
    error: (AppException) -> Unit
) {
    e.printStackTrace()
    LogUtils.e("OK", "requestFlow catch" + e.message)
    // error runs only after both log steps, so the stack trace is printed even if the callback
    // throws.
    error(ExceptionHandle.handleException(e))
}
