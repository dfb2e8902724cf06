/*
 * Small coroutine helpers: a delayed launch, and a resume that runs a fallback when the
 * continuation is no longer active.
 */
package com.landario.zuogongjiao.app.ext

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancelling the returned Job during the delay means block never runs.
 */
fun CoroutineScope.doDelayed(timeMillis: Long, block: suspend () -> Unit): Job = launch {
    delay(timeMillis)
    block()
}

inline fun <T> CancellableContinuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    // isActive is false once the continuation has been resumed or cancelled. In that case
    // onExceptionCalled runs instead of resuming a second time.
    if (isActive) {
        resume(value)
    } else {
        onExceptionCalled()
    }
}
