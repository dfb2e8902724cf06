/*
 * Runs as a no-argument callback for HomeFragment. It puts the station tab view into inverting
 * state on the STATION tab, then opens LoginActivity.
 */
package com.landario.zuogongjiao.app.ui.home

import android.content.Intent
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView
import kotlin.jvm.internal.Lambda

internal class LoginRedirectLambda(private val homeFragment: HomeFragment) :
    () -> Unit,
    Lambda<Unit>(0) {
    override fun invoke() {
        homeFragment.mDatabind.homeStationTabView.setViewInvertingState(true)
        homeFragment.mDatabind.homeStationTabView.setUIState(HomeStationTabView.STATION)
        // activity is null once the fragment is detached, and then no login screen opens.
        homeFragment.activity?.let {
            it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
        }
    }
}
