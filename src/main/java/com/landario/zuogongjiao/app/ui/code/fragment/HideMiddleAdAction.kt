/*
 * When invoked, hides the fragment's middle ad container with the gone extension.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.landario.baselibrary.ext.view.gone

class HideMiddleAdAction(private val fragment: CodeFragment) : () -> Unit {

    override fun invoke() {
        fragment.mDatabind.flMiddleAdContent.gone()
    }

}
