/*
 * Backs a ViewPager with a fixed list of order fragments and a parallel list of tab titles, both
 * indexed by page position.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrderPageAdapter(fragmentManager: FragmentManager,
                       var list: List<Fragment>, var listTitle: List<String>)
    : FragmentPagerAdapter(fragmentManager) {

    /**
     * The page count comes from list alone, so listTitle needs at least as many entries or
     * getPageTitle throws.
     */
    override fun getCount(): Int = list.size
    override fun getItem(position: Int): Fragment = list[position]
    override fun getPageTitle(position: Int): CharSequence? = listTitle[position]
}
