/*
 * Singleton AppException callback for requests; its invoke body is empty, so the exception is
 * dropped.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException

internal object RequestErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }

}
