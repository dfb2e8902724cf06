/*
 * Styles the tab labels on the recharge details screen by swapping their text appearance as
 * selection changes. The custom layout is set lazily wherever a label is styled.
 */
package com.landario.zuogongjiao.app.ui.code

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ui.code.activity.RechargeDetailsActivity

fun RechargeDetailsActivity.init(){
    // The tabs are built from tabData through the app's TabLayout init extension before the
    // listener is attached.
    mDatabind.tabLayout.init(tabData)
    mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                // Tabs get the custom layout lazily, so text1 exists before a style is applied.
                if (customView == null) {
                    setCustomView(R.layout.tab_text_layout)
                }
                // Only the custom view's text1 TextView is styled, so a layout without that id
                // leaves the tab unstyled.
                customView?.findViewById<TextView>(android.R.id.text1)?.setTextAppearance(R.style.TabLayoutTextSelected)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                if (customView == null) {
                    setCustomView(R.layout.tab_text_layout)
                }
                customView?.findViewById<TextView>(android.R.id.text1)?.setTextAppearance(
                    R.style.TabLayoutTextUnSelected
                )
            }
        }

        // Reselecting a tab keeps its selected style unchanged.
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    })
    // Tab 0 is styled directly because adding the listener does not report the tab that is already
    // selected.
    mDatabind.tabLayout.apply {

        // When no tabs exist, getTabAt(0) returns null and nothing is styled.
        getTabAt(0)?.apply {
            if (customView == null) {
                setCustomView(R.layout.tab_text_layout)
            }
            customView?.findViewById<TextView>(android.R.id.text1)?.setTextAppearance(R.style.TabLayoutTextSelected)
        }

    }
}
