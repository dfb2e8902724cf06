/*
 * Callback that hides the ad container in the home fragment's data binding each time it is
 * invoked.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.gone

// 隐藏广告包装
internal class HideAdOnErrorAction(
    private val homeFragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        homeFragment.mDatabind.flAdContent.gone()
    }

}
