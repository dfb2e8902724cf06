/*
 * Success handler for cancelling a binding that runs the callback whatever the response holds.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.net.ApiResponseOne

private class CancelBindIcCardSuccess(
    private val success: () -> Unit
) : Function1<ApiResponseOne<Any>, Unit> {
    override fun invoke(it: ApiResponseOne<Any>) {
        success()
    }
}
