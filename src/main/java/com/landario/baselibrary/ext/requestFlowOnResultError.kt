/*
 * Reports a failed request: the throwable is converted to an AppException and passed to error, and
 * also to resultState as an error state when isShowDialog is true.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.ExceptionHandle
import com.landario.baselibrary.state.ResultState

@Suppress("UNCHECKED_CAST")
suspend fun <T> requestFlowOnResultError(
    isShowDialog: Boolean,
    resultState: (state: ResultState<T>) -> Unit,
    error: (AppException) -> Unit,
    e: Throwable
) {
    if (isShowDialog) resultState(ResultState.onAppError(ExceptionHandle.handleException(e)))
    error(ExceptionHandle.handleException(e))
}
