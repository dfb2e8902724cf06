/*
 * Error handler for cancelling a binding that only prints the stack trace.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.baselibrary.net.AppException

private object CancelBindIcCardError : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        it.printStackTrace()
    }
}
