/*
 * Singleton AppException callback for unchecked request flows; its empty invoke ignores the
 * argument.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.net.AppException

internal object RequestFlowNoCheckErrorHandler : (AppException) -> Unit {

    override fun invoke(it: AppException) {
    }

}
