package com.landario.zuogongjiao.app.ui.card.activity

import com.hjq.toast.Toaster

//Shows a toast when creating the wx order fails
internal object WxOrderFailedToast : Function0<Unit> {
    /**
     * The message is fixed, so the failure reason is never shown.
     */
    override fun invoke() {
        Toaster.show("创建微信订单失败!")
    }
}
