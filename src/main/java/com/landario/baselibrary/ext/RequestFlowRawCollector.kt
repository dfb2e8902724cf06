/*
 * Passes each collected flow value unchanged to the success callback, with no response checks.
 */
package com.landario.baselibrary.ext

import kotlinx.coroutines.flow.FlowCollector

class RequestFlowRawCollector<T>(private val success: (data: T) -> Unit) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        //通知订阅者
        success(value)
    }
}
