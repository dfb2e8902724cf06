/*
 * Posts the stored phone number and the caller's first-recharge flag to the first-recharge
 * endpoint.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService

//获取首次充值信息
suspend fun CodeViewModel.fetchFirstRecharge(appFirstRecharge: Boolean) = apiService.firstRecharge(
    requestBodyCreate(hashMapOf<String, Any>().apply {
        put("phone", SysConsts.phoneNo)
        // Put as a Boolean, not converted to text.
        put("appFirstRecharge", appFirstRecharge)
    })
)
