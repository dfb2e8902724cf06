/*
 * Puts each nearby-stations result into the station adapter and then makes the list view visible,
 * which undoes the hide done on error.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.ui.search.model.StationsBean

/**
 * @desc   :附近站台列表
 */
internal class NearbyStationObserver(
    private val homeFragment: HomeFragment
) : (ArrayList<StationsBean>) -> Unit {


    override fun invoke(it: ArrayList<StationsBean>) {
        // The apply block runs after the adapter has taken the new list.
        homeFragment.mNearbyStationAdapter.setNewInstance(it).apply {
            homeFragment.mDatabind.homeStationRv.visible()
        }
    }
}
