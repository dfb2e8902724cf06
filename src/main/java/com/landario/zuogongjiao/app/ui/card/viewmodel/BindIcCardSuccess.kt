/*
 * Success callback that ignores the ApiResponseOne it receives and only runs the wrapped
 * no-argument success action.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.net.ApiResponseOne

private class BindIcCardSuccess(val success: () -> Unit) : (ApiResponseOne<Any>) -> Unit {
    override fun invoke(p1: ApiResponseOne<Any>) {
        success.invoke()
    }
}
