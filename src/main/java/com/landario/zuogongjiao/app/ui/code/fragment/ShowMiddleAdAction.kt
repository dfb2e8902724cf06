/*
 * When invoked, makes the fragment's middle ad container visible, reversing the two hide actions.
 */
package com.landario.zuogongjiao.app.ui.code.fragment

import com.landario.baselibrary.ext.view.visible

class ShowMiddleAdAction(private val fragment: CodeFragment) : () -> Unit {

    override fun invoke() {
        fragment.mDatabind.flMiddleAdContent.visible()
    }

}
