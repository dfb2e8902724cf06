package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

internal class RequestFlowCollector<T>(
    private val success: (T) -> Unit,
    private val error: (AppException) -> Unit
) : FlowCollector<BaseResponse<T>> {
    /**
     * Each response goes to executeResponse with the success and error callbacks; T may be
     * null.
     */
    override suspend fun emit(value: BaseResponse<T>) {
        // 直接处理结果
        executeResponse(value, { success(it) }, {
            //错误信息
            error(it)
        })
    }
}
