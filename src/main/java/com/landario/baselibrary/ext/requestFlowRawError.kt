/*
 * Handles a request failure by printing the stack trace, logging the message, then passing
 * ExceptionHandle's AppException to the error callback.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.ExceptionHandle
import com.landario.baselibrary.util.LogUtils

suspend fun requestFlowRawError(
    error: (AppException) -> Unit,
    e: Throwable
) {
    e.printStackTrace()
    LogUtils.e("OK", "requestFlow catch${e.message}")
    error(ExceptionHandle.handleException(e))
}
