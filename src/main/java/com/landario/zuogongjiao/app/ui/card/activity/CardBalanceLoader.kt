/*
 * Fetches the first bound card's balance and then its info, one call after the other. On the main
 * thread it copies the results onto that entry, refreshes the card adapter and makes the entry the
 * view model's current card.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Loads balance and info of the first bound card, then updates it on the main thread
internal class CardBalanceLoader(
    private val cardList: List<IcCardBindList>,
    private val activity: IcCardRechargeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NoSuchElementException if the list is empty.
        val first = cardList.first()
        val data = activity.mViewModel.queryIcBalanceSuspend(first.cardNo)
        val info = activity.mViewModel.queryIcCardInfoSuspend(first.cardNo)
        val appTypeName = info?.appTypeName
        // A null response or field falls back to empty text, 0 or 0f, so the card then shows a
        // zero balance.
        withContext(Dispatchers.Main) {
            first.mCardTypeName = appTypeName ?: ""
            first.mCardTypeAppId = info?.cardAppTypeId ?: 0
            first.mCardId = info?.cardId ?: ""
            first.mCardState = info?.cardState ?: 0
            first.mIdCardNo = info?.idCardNo ?: ""
            first.mBalance = data?.balance ?: 0f
            activity.mCardAdapter.notifyDataSetChanged()
            activity.mViewModel.mCurrentCard = first
        }
    }
}
