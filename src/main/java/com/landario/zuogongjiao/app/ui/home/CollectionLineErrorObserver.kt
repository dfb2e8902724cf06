/*
 * When the collected-lines request fails, the nearby collection line adapter is cleared by passing
 * it null.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.net.AppException

internal class CollectionLineErrorObserver(
    private val homeFragment: HomeFragment

) : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        homeFragment.mNearbyCollectionLineAdapter.setNewInstance(null)
    }
}
