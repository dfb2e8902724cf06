/*
 * When isShowDialog is true, posts loadingMessage to the model's showDialog before running block,
 * then emits the BaseResponse to collector.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.net.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> requestFlowEmit(
    collector: FlowCollector<BaseResponse<T>>,
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    block: suspend () -> BaseResponse<T>
) {
    //是否显示请求加载框
    if (isShowDialog) model.loadingChange.showDialog.postValue(
        loadingMessage
    )
    // block runs after the loading message is posted; if block throws, nothing is emitted.
    collector.emit(block())
}
