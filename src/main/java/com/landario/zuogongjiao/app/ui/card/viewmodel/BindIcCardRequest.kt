/*
 * Builds a bind-card request for IcCardListViewModel from the stored user's id, the card number
 * and the id number, and sends it through apiService.bindIcCard.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.MMKVUtil

private suspend fun IcCardListViewModel.bindIcCardRequest(
    cardNo: String,
    idNo: String,
): ApiResponseOne<Any> {
    val param = HashMap<String, Any>()
    // If no stored user is found, userId is sent as an empty string instead of the call failing.
    var userId = MMKVUtil.decodeUser("user")?.userId ?: ""
    param["userId"] = userId
    param["cardNo"] = cardNo
    param["idNo"] = idNo

    return apiService.bindIcCard(requestBodyCreate(param))
}
