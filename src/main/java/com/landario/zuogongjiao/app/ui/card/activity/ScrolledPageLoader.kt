/*
 * After a page scroll, queries card info and then balance for the given card. It copies the values
 * onto the card with empty, 0 or 0f defaults, refreshes the card adapter and sets the card as the
 * view model's current card.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList

import kotlinx.coroutines.CoroutineScope

//Loads info and balance of the card shown after a page scroll
internal class ScrolledPageLoader(
    private val item: IcCardBindList,
    private val activity: IcCardRechargeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cardNo = item.cardNo
        val resp = activity.mViewModel.queryIcCardInfoSuspend(cardNo)
        val balanceResp = activity.mViewModel.queryIcBalanceSuspend(cardNo)
        // Unlike CardBalanceLoader, these writes are not wrapped in withContext, so they run on
        // the caller's dispatcher.
        item.mCardTypeName = resp?.appTypeName ?: ""
        item.mCardId = resp?.cardId ?: ""
        item.mCardTypeAppId = resp?.cardAppTypeId ?: 0
        item.mCardState = resp?.cardState ?: 0
        item.mIdCardNo = resp?.idCardNo ?: ""
        item.mBalance = balanceResp?.balance ?: 0f
        activity.mCardAdapter.notifyDataSetChanged()
        activity.mViewModel.mCurrentCard = item
    }
}
