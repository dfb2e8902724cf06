/*
 * When the nearest-station request fails, the station header and its bottom group are hidden, and
 * the header's line adapter is cleared.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.net.AppException

/**
 * @desc   :附近站报错隐藏View
 */
internal class HeadStationErrorObserver(
    private val homeFragment: HomeFragment

) : (AppException) -> Unit {
    override fun invoke(it: AppException) {

        homeFragment.mDatabind.viewRoot.gone()
        homeFragment.mDatabind.bottomGroup.gone()
        homeFragment.mNearbyHeadLineAdapter.setNewInstance(null)
    }

}
