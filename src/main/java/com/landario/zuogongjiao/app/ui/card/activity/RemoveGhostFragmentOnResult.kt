/*
 * Activity-result callback that reloads the card list whatever the result, then removes the given
 * ghost fragment from its manager.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.landario.baselibrary.util.GhostFragment

// onResult callback that refreshes card list and removes the ghost fragment
class RemoveGhostFragmentOnResult(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val activity: IcCardRechargeActivity
) : Function1<Intent?, Unit> {
    override fun invoke(intent: Intent?) {
        activity.getIcCardList()
        // commitAllowingStateLoss lets the removal run even after the activity's state has been
        // saved.
        fm.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}
