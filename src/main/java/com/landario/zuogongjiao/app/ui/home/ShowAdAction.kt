/*
 * Makes the home ad container visible when it is invoked.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.visible

internal class ShowAdAction(
    private val homeFragment: HomeFragment
) :()->Unit{

    override fun invoke() {
        homeFragment.mDatabind.flAdContent.visible()
    }

}
