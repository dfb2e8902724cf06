package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.net.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun <T> requestFlowRawBody(
    collector: FlowCollector<BaseResponse<T>>,
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    block: suspend () -> BaseResponse<T>
) {
    // The dialog is shown before block runs, only when isShowDialog is true; the response is
    // emitted unchecked.
    if (isShowDialog) model.loadingChange.showDialog.postValue(loadingMessage)
    //请求体
    val data = block()
    collector.emit(data)
}
