/*
 * Hands each collected-lines result straight to the nearby collection line adapter, replacing
 * whatever list it showed before.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.zuogongjiao.app.ui.home.model.UserCollectionsBean

internal class CollectionLineObserver(
    private val homeFragment: HomeFragment

) : (ArrayList<UserCollectionsBean>) -> Unit {
    override fun invoke(it: ArrayList<UserCollectionsBean>) {
        homeFragment.mNearbyCollectionLineAdapter.setNewInstance(it)
    }
}
