/*
 * Error handler for the bound card list that clears the list before printing the trace.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.baselibrary.net.AppException

private class IcCardListError(
    private val viewModel: BindIcCardViewModel
) : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        // Observers get an empty list rather than keeping stale cards.
        viewModel.mCardList.value = emptyList()
        it.printStackTrace()
    }
}
