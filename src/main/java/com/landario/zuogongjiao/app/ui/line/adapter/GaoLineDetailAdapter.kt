/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, so the page count follows
 * the list size.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 线路规划详情：每个方案一页（GaoPlanDetailFragment），无标题
 */
class GaoLineDetailAdapter(
    fragmentManager: FragmentManager,
    var list: List<Fragment>
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Position must lie in 0 until list.size, or list[position] throws.
     */
    override fun getItem(position: Int): Fragment {
        return list[position]
    }
}
