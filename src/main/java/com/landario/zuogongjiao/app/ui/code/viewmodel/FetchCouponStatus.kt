/*
 * Requests the current user's coupon status, sending the user ID as the request body.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService

//获取优惠券状态
suspend fun CodeViewModel.fetchCouponStatus() = apiService.getCouponStatus(
    hashMapOf<String, Any>().apply {
        // Read from SysConsts at call time.
        put("userId", SysConsts.userId)
    }.toRequestBody()
)
