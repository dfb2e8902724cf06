/*
 * Like requestFlowEmit but for any T: posts loadingMessage when isShowDialog is true, then emits
 * block's result.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> requestFlowNoCheckEmit(
    collector: FlowCollector<T>,
    isShowDialog: Boolean,
    model: BaseViewModel,
    loadingMessage: String,
    block: suspend () -> T
) {
    //是否显示请求加载框
    if (isShowDialog) model.loadingChange.showDialog.postValue(
        loadingMessage
    )
    // The result reaches collector as it is, not wrapped in a BaseResponse.
    collector.emit(block())
}
