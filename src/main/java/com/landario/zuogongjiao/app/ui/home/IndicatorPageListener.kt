/*
 * Keeps the home indicator in step with the pager grid by setting its current position to each
 * selected page index.
 */
package com.landario.zuogongjiao.app.ui.home

import com.landario.zuogongjiao.app.widget.pagelayoutmannage.PagerGridLayoutManager

class IndicatorPageListener(
    private val homeFragment: HomeFragment

):PagerGridLayoutManager.PageListener {
    /**
     * Page count changes are ignored.
     */
    override fun onPageSizeChanged(allPage: Int) {

    }

    override fun onPageSelect(pageIndex: Int) {
        homeFragment.mDatabind.llIndicator.currentPosition = pageIndex
    }

}
