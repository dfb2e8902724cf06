/*
 * Resumes the captured continuation with true, so a suspended caller continues once this callback
 * fires.
 */
package com.landario.zuogongjiao.app.ui.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

//更新
internal class SuspendUpdateAppLambda(
    private val continuation: Continuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Invoking twice throws, since a continuation can be resumed only once.
        continuation.resume(true)
    }
}
