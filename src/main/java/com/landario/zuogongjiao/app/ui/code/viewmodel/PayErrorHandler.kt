/*
 * Payment error callback: shows a fixed failure toast, then prints the exception's stack trace.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.hjq.toast.Toaster
import com.landario.baselibrary.net.AppException

object PayErrorHandler :
    ((AppException) -> Unit) {
    override fun invoke(p1: AppException) {
        Toaster.show("支付失败请重试")
        p1.printStackTrace()
    }
}
