package com.landario.zuogongjiao.app.widget.pagelayoutmannage

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged grid: [rows] x [columns] items a page, pages side by side ([orientation] 1 = horizontal, as the callers use
 * it). Each item takes 1/[columns] of the width; [PageListener] hears the page count and the page that comes to rest.
 */
class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    orientation: Int
) : GridLayoutManager(null, rows, if (orientation == 1) HORIZONTAL else VERTICAL, false) {

    interface PageListener {
        fun onPageSizeChanged(pageSize: Int)
        fun onPageSelect(pageIndex: Int)
    }

    private var pageListener: PageListener? = null
    private var lastPageCount = -1
    private var lastPage = -1

    val pageSize: Int get() = rows * columns

    val totalPageCount: Int
        get() = if (itemCount <= 0) 0 else (itemCount + pageSize - 1) / pageSize

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
        lastPageCount = -1
        lastPage = -1
        notifyPages()
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (lp != null && orientation == HORIZONTAL && width > 0) {
            lp.width = (width - paddingLeft - paddingRight) / columns
        }
        return super.checkLayoutParams(lp)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        notifyPages()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifyPages()
    }

    /** The page whose first column is the first one shown. */
    fun currentPage(): Int {
        val first = findFirstCompletelyVisibleItemPosition().takeIf { it >= 0 } ?: findFirstVisibleItemPosition()
        return if (first < 0) 0 else first / pageSize
    }

    private fun notifyPages() {
        val listener = pageListener ?: return
        val count = totalPageCount
        if (count != lastPageCount) {
            lastPageCount = count
            listener.onPageSizeChanged(count)
        }
        val page = currentPage()
        if (count > 0 && page != lastPage) {
            lastPage = page
            listener.onPageSelect(page)
        }
    }
}
