/*
 * When the nearby-stations request fails, the nearby station list view is hidden.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.net.AppException

internal class NearbyStationErrorObserver(
    private val homeFragment: HomeFragment
) : (AppException) -> Unit {

    override fun invoke(it: AppException) {
        homeFragment.mDatabind.homeStationRv.gone()
    }
}
