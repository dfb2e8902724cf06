/*
 * Push-report error callback: prints the stack trace and shows the user nothing.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.AppException

object PushReportErrorHandler :
    ((AppException) -> Unit) {
    override fun invoke(p1: AppException) {
        p1.printStackTrace()
    }
}
