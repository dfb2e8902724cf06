package com.landario.zuogongjiao.app.ui.card.activity

//No-op callback used when creating the alipay order
internal object AlipayOrderNoOpAction : Function0<Unit> {
    /**
     * Left empty on purpose: the caller needs a callback, but nothing has to happen here.
     */
    override fun invoke() {
    }
}
