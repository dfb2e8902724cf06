package com.landario.zuogongjiao.app.ui.card.activity

//No-op callback used by the observers
internal object ObserverNoOpAction : Function0<Unit> {
    /**
     * Left empty on purpose: the observers need a callback, but nothing has to happen here.
     */
    override fun invoke() {
    }
}
