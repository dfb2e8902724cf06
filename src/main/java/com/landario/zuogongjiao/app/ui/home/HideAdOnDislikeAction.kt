package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.gone

internal class HideAdOnDislikeAction(
    private val homeFragment: HomeFragment,
) : Function0<Unit> {
    /**
     * Same as HideAdOnErrorAction: hides the ad container on the home fragment.
     */
    override fun invoke() {
        homeFragment.mDatabind.flAdContent.gone()
    }

}
