/*
 * When invoked, hides the fragment's middle ad container, exactly as HideMiddleAdAction does.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.landario.baselibrary.ext.view.gone

class HideMiddleAdOnErrorAction(private val fragment: CodeFragment) : () -> Unit {

    override fun invoke() {
        fragment.mDatabind.flMiddleAdContent.gone()
    }

}
