/*
 * Feeds a ViewPager from two parallel lists, the fragment at each position and the title at the
 * same index.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class GaoLineAdapter(
    fragmentManager: FragmentManager,
    var list: List<Fragment>,
    var listTitle: List<String>
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list.get(position)
    }

    /**
     * The count comes only from list, so listTitle must be at least as long, or a title lookup
     * throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return listTitle.get(position)
    }
}
