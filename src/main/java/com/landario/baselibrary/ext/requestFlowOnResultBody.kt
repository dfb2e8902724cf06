/*
 * Runs a request block and emits its BaseResponse to the given collector, which turns it into a
 * ResultState.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.BaseResponse
import com.landario.baselibrary.state.ResultState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun <T> requestFlowOnResultBody(
    collector: FlowCollector<BaseResponse<T>>,
    isShowDialog: Boolean,
    resultState: (state: ResultState<T>) -> Unit,
    loadingMessage: String,
    block: suspend () -> BaseResponse<T>
) {
    // The loading state is reported before block runs, and only when isShowDialog is true.
    if (isShowDialog) resultState(ResultState.onAppLoading(loadingMessage))
    // If block throws, nothing is emitted and the exception reaches the caller.
    val data = block()
    collector.emit(data)
}
