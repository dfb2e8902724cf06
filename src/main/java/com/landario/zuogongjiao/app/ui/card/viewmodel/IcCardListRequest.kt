/*
 * Fetches the bound IC cards by posting only the stored user's id.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList
import com.landario.zuogongjiao.app.util.MMKVUtil

/**
 * 获取已绑定IC卡列表
 */
private suspend fun BindIcCardViewModel.icCardListRequest(): ApiResponseOne<List<IcCardBindList>> {
    val map = HashMap<String, Any>()
    // The id falls back to an empty string when no user is stored, so the request is still sent.
    map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
    return getApiService().getIcCardBindList(requestBodyCreate(map))
}
