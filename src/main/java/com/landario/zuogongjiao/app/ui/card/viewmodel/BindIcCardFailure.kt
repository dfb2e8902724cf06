/*
 * Error callback object that prints the stack trace of any AppException it receives.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.baselibrary.net.AppException

private object BindIcCardFailure : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        p1.printStackTrace()
    }
}
