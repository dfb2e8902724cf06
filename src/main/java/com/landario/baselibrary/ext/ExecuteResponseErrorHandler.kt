/*
 * Singleton AppException callback whose empty invoke body ignores the exception passed in.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException

internal object ExecuteResponseErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
