/*
 * Runs a request block and emits its raw result to the collector, first posting the loading
 * message to the view model's showDialog state when isShowDialog is true.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun <T> requestFlowRawBody(
    collector: FlowCollector<T>,
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    block: suspend () -> T
) {
    // postValue is used here, so this can be called off the main thread.
    if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)
    //请求体
    val data = block()
    collector.emit(data)
}
