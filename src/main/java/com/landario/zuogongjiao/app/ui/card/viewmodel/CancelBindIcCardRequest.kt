/*
 * Builds the cancel-binding body from the stored user's id and the card number, then posts it.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.util.MMKVUtil

private suspend fun BindIcCardViewModel.cancelBindIcCardRequest(
    cardNo: String
): ApiResponseOne<Any> {
    val map = HashMap<String, Any>()
    // A missing stored user sends an empty id instead of stopping the call.
    map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
    map["cardNo"] = cardNo
    return getApiService().cancelBindCard(requestBodyCreate(map))
}
