/*
 * Fills the nearest-station header from one StationsBean and shows its routes. At most three
 * routes are shown unless viewModel.exp is set. A tap on viewBottom switches between the first
 * three routes and all of them, and flips exp each time.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.search.model.StationsBean
import com.landario.zuogongjiao.app.util.StringUtils

/**
 * @desc   :绑定最近站台及其线路
 */
internal class HeadStationObserver(
    private val homeFragment: HomeFragment

) : (StationsBean) -> Unit {
    override fun invoke(model: StationsBean) {
        homeFragment.mDatabind.viewRoot.visible()
        //站头
        homeFragment.mDatabind.viewRoot.tag = model
        homeFragment.mDatabind.tvStationName.text = model.name
        // A special value of 1 swaps the nearby tag for the special icon and head-station view,
        // and any other value does the reverse.
        homeFragment.mDatabind.tvNearStationTag.setVisibleOrGone(model.special != 1)
        homeFragment.mDatabind.ivSpecial.setVisibleOrGone(model.special == 1)
        homeFragment.mDatabind.viewHeadStation.setVisibleOrGone(model.special == 1)
        homeFragment.mDatabind.tvDistance.text = StringUtils.formatDistance(model.distance)
        //站底的
        val list = model.routeList?.toMutableList()
        homeFragment.mDatabind.viewBottom.setOnClickListener {
            // Here exp true means the full list is showing, so the tap collapses it to the first
            // three routes.
            if (homeFragment.viewModel.exp) {
                homeFragment.mDatabind.tvExpansion.text =
                    homeFragment.getString(R.string.tv_expansion)
                homeFragment.mDatabind.ivExpansion.setImageResource(R.mipmap.iv_up_tinge)
                //需要展开
                val subList = list?.subList(0, 3)
                homeFragment.mNearbyHeadLineAdapter.setNewInstance(subList)
            } else {
                homeFragment.mDatabind.tvExpansion.text =
                    homeFragment.getString(R.string.tv_un_expansion)
                // This branch expands to a fresh copy of all routes; exp then flips to true.
                homeFragment.mDatabind.ivExpansion.setImageResource(R.mipmap.iv_arr_down) //收起

                homeFragment.mNearbyHeadLineAdapter.setNewInstance(
                    model.routeList?.toMutableList()
                )
            }
            homeFragment.viewModel.exp = !homeFragment.viewModel.exp
        }
        when {
            // With no routes there is nothing to expand, so the button group is hidden and the
            // adapter is cleared.
            list.isNullOrEmpty() -> {
                //列表为空
                homeFragment.mDatabind.bottomGroup.gone()
                homeFragment.mNearbyHeadLineAdapter.setNewInstance(null)
            }
            list.size in 1..3 -> {
                homeFragment.mDatabind.bottomGroup.gone()

                homeFragment.mNearbyHeadLineAdapter.setNewInstance(list)

            }
            // Example: with 5 routes and exp false, 3 are shown and the group is visible. A tap
            // shows all 5 and sets exp to true, and another tap goes back to 3.
            list.size > 3 -> {
                //控制大于3条才显示展开按钮
                homeFragment.mNearbyHeadLineAdapter.setNewInstance(if (!homeFragment.viewModel.exp) {
                    //只展示前三条
                    list.subList(0, 3)
                } else {
                    list
                })
                homeFragment.mDatabind.bottomGroup.visible()
            }
            else -> {
                homeFragment.mDatabind.bottomGroup.gone()
            }
        }
    }
}
