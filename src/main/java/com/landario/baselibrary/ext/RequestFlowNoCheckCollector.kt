/*
 * Forwards every value collected from a flow straight to the success callback, with no checks.
 */
package com.landario.baselibrary.ext

import kotlinx.coroutines.flow.FlowCollector

class RequestFlowNoCheckCollector<T>(private val success: (data: T) -> Unit) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        //通知订阅者
        success(value)
    }
}
