/*
 * Switches HomeFragment between its station and line tabs. It clears the tab view's inverting
 * state, records tabType in the viewModel, cancels the station countdown, reloads lines and shows
 * the view for that tab.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.widget.home.HomeStationTabView
import kotlin.jvm.internal.Lambda

internal class StationTabSwitchLambda(
    private val homeFragment: HomeFragment,
    private val tabType: HomeStationTabView.HomeStationTab
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        homeFragment.mDatabind.homeStationTabView.setViewInvertingState(false)
        homeFragment.viewModel.type = tabType
        homeFragment.stationCountDownCoroutine?.cancel()
        homeFragment.getLine()
        // STATION shows only stationRoot and LINE shows only homeLineRv. Any other tab value hides
        // both.
        homeFragment.mDatabind.stationRoot.visibleOrGone(tabType == HomeStationTabView.STATION)
        homeFragment.mDatabind.homeLineRv.visibleOrGone(tabType == HomeStationTabView.LINE)
    }
}
