/*
 * Success handler that publishes the fetched cards to mCardList.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.zuogongjiao.app.net.ApiResponseOne
import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList

private class IcCardListSuccess(
    private val viewModel: BindIcCardViewModel
) : Function1<ApiResponseOne<List<IcCardBindList>>, Unit> {
    override fun invoke(it: ApiResponseOne<List<IcCardBindList>>) {
        // A null data field becomes an empty list, so observers never receive null.
        viewModel.mCardList.value = it.data ?: emptyList()
    }
}
