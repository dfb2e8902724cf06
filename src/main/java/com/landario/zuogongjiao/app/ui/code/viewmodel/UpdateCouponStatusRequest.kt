/*
 * Sends the current user's coupon preference to the server as a request body, keyed by
 * SysConsts.userId.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.baselibrary.net.BaseResponse
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService

suspend fun CodeViewModel.updateCouponStatusRequest(isUseCoupon: Boolean): BaseResponse<Any> {

    val params = hashMapOf<String, Any>().apply {
        put("userId", SysConsts.userId)
        // Sent as an integer: true gives 1, false gives 0.
        put("isUseCoupon", if (isUseCoupon) 1 else 0)
    }

    return getApiService().updateCouponStat(params.toRequestBody())
}
