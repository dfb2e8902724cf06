/*
 * Takes a StationsBean. If its reverseStation has a non-empty stationId, it stores that id on
 * HomeFragment's viewModel, sets change to true and reloads through getStation().
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import kotlin.jvm.internal.Lambda

internal class ReverseStationLambda(private val homeFragment: HomeFragment) : Lambda<Unit>(1),
    (StationsBean) -> Unit {
    override fun invoke(it: StationsBean) {
        it.reverseStation?.let { bean ->
            homeFragment.apply {
                // An empty id leaves the view model untouched and triggers no reload.
                if (bean.stationId.isNotEmpty()) {
                    viewModel.reverseStationId = bean.stationId
                    viewModel.change = true
                    getStation()
                }
            }
        }
    }
}
