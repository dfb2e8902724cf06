/*
 * Popup callback that flags the fragment's view model once the ad popup has been shown.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupAdCallback(private val fragment: CodeFragment) : SimpleCallback() {


    override fun onShow(popupView: BasePopupView?) {
        super.onShow(popupView)
        // The flag stays true after dismissal, because onDismiss only calls the base
        // implementation.
        fragment.viewModel.isShowPopAd = true

    }

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
