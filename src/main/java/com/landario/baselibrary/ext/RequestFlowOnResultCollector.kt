/*
 * Collects BaseResponse values and runs each through executeResponse, which is given two lambdas:
 * one wraps a successful result in onAppSuccess and one wraps an error in onAppError; either state
 * is then handed to resultState.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.BaseResponse
import com.landario.baselibrary.state.ResultState
import kotlinx.coroutines.flow.FlowCollector

class RequestFlowOnResultCollector<T>(private val resultState: (state: ResultState<T>) -> Unit) :
    FlowCollector<BaseResponse<T>> {

    override suspend fun emit(value: BaseResponse<T>) {
        executeResponse(value, { resultState(ResultState.onAppSuccess(it)) }) {
            //通知订阅者
            resultState(ResultState.onAppError(it))
        }
    }

}
