/*
 * Converts any thrown error into an AppException through ExceptionHandle and reports it to the
 * error callback.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.ExceptionHandle

@Suppress("UNCHECKED_CAST")
suspend fun requestFlowNoCheckError(
    error: (e: AppException) -> Unit,
    e: Throwable
) {
    val exception = ExceptionHandle.handleException(e)
    error(exception)
}
