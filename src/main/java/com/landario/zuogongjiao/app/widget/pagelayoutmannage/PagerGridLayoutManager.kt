/*
 * Scroll state is two offsets in content pixels, and only the one for the orientation moves.
 * Layout and the scroll methods clamp the offset, then fill works out each item's fixed cell from
 * its position and lays out only the cells that meet the visible area. notifyPages compares the
 * page count and the nearest page with the last values sent, so the listener hears only changes.
 * setPageListener clears those values, so a new listener hears both at once. Page starts are the
 * page number times the usable width or height.
 */
package com.landario.zuogongjiao.app.widget.pagelayoutmannage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays the items out in pages of rows x columns, filled row by row; the pages follow each other
 * across (HORIZONTAL) or down (VERTICAL). Without an exact height the view is as tall as the rows
 * of the first item. The listener hears the page count when it changes and the page shown when
 * scrolling stops.
 */
class PagerGridLayoutManager(
    private val rows: Int,
    private val columns: Int,
    private val orientation: Int
) : RecyclerView.LayoutManager() {

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    interface PageListener {
        /** The number of pages changed. */
        fun onPageSizeChanged(pageSize: Int)

        /** Scrolling stopped on this page (0 first). */
        fun onPageSelect(pageIndex: Int)
    }

    /**
     * Items per page, at least 1 so the page arithmetic never divides by zero: 2 rows by 4 columns
     * gives 8.
     */
    private val onePage = max(1, rows * columns)
    private var offsetX = 0
    private var offsetY = 0
    private var pageListener: PageListener? = null
    /**
     * -1 means nothing has been sent yet, so the first notifyPages reports both values.
     */
    private var lastPageCount = -1
    private var lastPageIndex = -1

    /** Pages the current items fill; 0 without items. */
    val totalPageCount: Int
        get() = if (itemCount <= 0) 0 else (itemCount + onePage - 1) / onePage

    fun setPageListener(listener: PageListener?) {
        pageListener = listener
        lastPageCount = -1
        lastPageIndex = -1
        notifyPages()
    }

    private val usableWidth get() = width - paddingLeft - paddingRight
    private val usableHeight get() = height - paddingTop - paddingBottom
    /**
     * Integer division can leave up to columns minus 1 pixels unused at the right: 1000 px over 3
     * columns gives cells of 333.
     */
    private val itemWidth get() = usableWidth / max(1, columns)
    private val itemHeight get() = usableHeight / max(1, rows)
    private val pageSize get() = if (orientation == HORIZONTAL) usableWidth else usableHeight
    private val offset get() = if (orientation == HORIZONTAL) offsetX else offsetY

    /** The page nearest to the current scroll position. */
    val currentPageIndex: Int
        get() = if (pageSize <= 0) 0 else (offset.toFloat() / pageSize).roundToInt().coerceIn(0, max(0, totalPageCount - 1))

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val w = View.MeasureSpec.getSize(widthSpec)
        var h = View.MeasureSpec.getSize(heightSpec)
        val hMode = View.MeasureSpec.getMode(heightSpec)
        // Only an inexact height is computed here. The first item, measured at the cell width,
        // sets the row height: rows of 120 px, 2 rows and padding 10 + 10 ask for 260.
        if (hMode != View.MeasureSpec.EXACTLY && state.itemCount > 0) {
            val child = recycler.getViewForPosition(0)
            val iw = (w - paddingLeft - paddingRight) / max(1, columns)
            child.measure(
                View.MeasureSpec.makeMeasureSpec(max(0, iw), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val need = child.measuredHeight * rows + paddingTop + paddingBottom
            // The probed view goes back to the pool, so the next layout can reuse it.
            recycler.recycleView(child)
            h = if (hMode == View.MeasureSpec.AT_MOST) min(need, h) else need
        } else if (hMode != View.MeasureSpec.EXACTLY) {
            // Without items, the height is just the padding.
            h = if (hMode == View.MeasureSpec.AT_MOST) min(paddingTop + paddingBottom, h) else paddingTop + paddingBottom
        }
        setMeasuredDimension(w, h)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            offsetX = 0
            offsetY = 0
            notifyPages()
            return
        }
        // Pre-layout passes add no views.
        if (state.isPreLayout) return
        // Clamping follows data changes: with 3 pages of 1000 px the offset may reach 2000. If the
        // items shrink to 2 pages, 2000 becomes 1000.
        offsetX = offsetX.coerceIn(0, maxOffsetX())
        offsetY = offsetY.coerceIn(0, maxOffsetY())
        fill(recycler)
        notifyPages()
    }

    private fun maxOffsetX() = if (orientation == HORIZONTAL) max(0, (totalPageCount - 1) * usableWidth) else 0
    private fun maxOffsetY() = if (orientation == VERTICAL) max(0, (totalPageCount - 1) * usableHeight) else 0

    /** Where item [position] sits when no scrolling has happened (content coordinates). */
    private fun itemRect(position: Int): Rect {
        val page = position / onePage
        val inPage = position % onePage
        // Rows fill before columns within a page: with 2 x 4, position 13 is page 1, slot 5, row
        // 1, column 1.
        val row = inPage / columns
        val col = inPage % columns
        var left = col * itemWidth
        var top = row * itemHeight
        // Horizontal pages sit side by side at multiples of the usable width, and vertical ones
        // stack at multiples of the usable height.
        if (orientation == HORIZONTAL) left += page * usableWidth else top += page * usableHeight
        return Rect(left, top, left + itemWidth, top + itemHeight)
    }

    /** Lays out the items that show at the current offsets; the others go back to the pool. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        // Every item is tested against this area, so the work grows with the item count, not with
        // the page size.
        val visible = Rect(offsetX, offsetY, offsetX + usableWidth, offsetY + usableHeight)
        val insets = Rect()
        for (i in 0 until itemCount) {
            val r = itemRect(i)
            // Rect.intersects needs real overlap, so a cell that only touches the edge is not
            // added.
            if (!Rect.intersects(r, visible)) continue
            val v = recycler.getViewForPosition(i)
            addView(v)
            val lp = v.layoutParams as RecyclerView.LayoutParams
            calculateItemDecorationsForChild(v, insets)
            // The child is sized exactly to the cell, minus decorations and margins and floored at
            // 0, whatever its own layout params ask.
            v.measure(
                View.MeasureSpec.makeMeasureSpec(
                    max(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    max(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin), View.MeasureSpec.EXACTLY
                )
            )
            // The content position minus the scroll offset, plus padding, gives the on-screen
            // position.
            val left = r.left - offsetX + paddingLeft
            val top = r.top - offsetY + paddingTop
            layoutDecoratedWithMargins(v, left, top, left + itemWidth, top + itemHeight)
        }
        // Views scrapped at the start and not reused in this pass go back to the pool. The list is
        // copied first because recycling removes views from it.
        for (holder in recycler.scrapList.toList()) recycler.recycleView(holder.itemView)
    }

    override fun canScrollHorizontally() = orientation == HORIZONTAL

    override fun canScrollVertically() = orientation == VERTICAL

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns what was really scrolled: at offset 1900 with a maximum of 2000, a dx of 300
        // uses only 100.
        val next = (offsetX + dx).coerceIn(0, maxOffsetX())
        val used = next - offsetX
        offsetX = next
        if (used != 0) fill(recycler)
        return used
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val next = (offsetY + dy).coerceIn(0, maxOffsetY())
        val used = next - offsetY
        offsetY = next
        if (used != 0) fill(recycler)
        return used
    }

    override fun onScrollStateChanged(state: Int) {
        // The page is reported only when scrolling settles, not during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) notifyPages()
    }

    override fun scrollToPosition(position: Int) {
        if (position < 0 || position >= itemCount) return
        // Scrolls to the page holding the item, not to the item itself: position 13 with 8 per
        // page goes to page 1.
        scrollToPage(position / onePage)
    }

    fun scrollToPage(page: Int) {
        val p = page.coerceIn(0, max(0, totalPageCount - 1))
        // Sets the offset directly and relies on the next layout, with no animation.
        if (orientation == HORIZONTAL) offsetX = p * usableWidth else offsetY = p * usableHeight
        requestLayout()
    }

    /** Distance [dx, dy] from the current offsets to the start of [page]. */
    fun distanceToPage(page: Int): IntArray {
        val p = page.coerceIn(0, max(0, totalPageCount - 1))
        // A negative value means the page lies before the current offset.
        return if (orientation == HORIZONTAL) intArrayOf(p * usableWidth - offsetX, 0)
        else intArrayOf(0, p * usableHeight - offsetY)
    }

    private fun notifyPages() {
        val l = pageListener ?: return
        val count = totalPageCount
        if (count != lastPageCount) {
            lastPageCount = count
            l.onPageSizeChanged(count)
        }
        val index = currentPageIndex
        if (index != lastPageIndex) {
            lastPageIndex = index
            l.onPageSelect(index)
        }
    }
}
