/*
 * Success callback for push reports that ignores the result entirely.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

object PushReportSuccessHandler :
    ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
    }
}
