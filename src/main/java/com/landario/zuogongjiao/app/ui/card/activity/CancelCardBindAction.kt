package com.landario.zuogongjiao.app.ui.card.activity

import com.landario.zuogongjiao.app.ui.card.bean.IcCardBindList

//Dialog callback that cancels the binding of the given card
internal class CancelCardBindAction(
    private val activity: IcCardRechargeActivity,
    private val item: IcCardBindList
) : Function0<Unit> {
    /**
     * Only the card number is sent to unbind the card; the other fields of the item are not used.
     */
    override fun invoke() {
        activity.mViewModel.cancelBindIcCard(item.cardNo)
    }
}
