package com.landario.zuogongjiao.app.widget.pagelayoutmannage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Makes a PagerGridLayoutManager stop on whole pages: a fling turns one page in its direction, a
 * drag settles on the nearest page.
 */
class PagerGridSnapHelper : SnapHelper() {
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val lm = layoutManager as? PagerGridLayoutManager ?: return intArrayOf(0, 0)
        return lm.distanceToPage(lm.currentPageIndex)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        if (layoutManager.childCount > 0) layoutManager.getChildAt(0) else null

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int =
        RecyclerView.NO_POSITION

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val rv = recyclerView ?: return false
        val lm = rv.layoutManager as? PagerGridLayoutManager ?: return false
        val v = if (lm.canScrollHorizontally()) velocityX else velocityY
        if (abs(v) < rv.minFlingVelocity) return false
        val current = lm.currentPageIndex
        val start = lm.distanceToPage(current)
        // Past the nearest page's start in the fling's direction: that page is already half gone.
        val behind = if (lm.canScrollHorizontally()) start[0] else start[1]
        val target = when {
            v > 0 && behind <= 0 -> current + 1
            v < 0 && behind >= 0 -> current - 1
            else -> current
        }
        val d = lm.distanceToPage(target)
        rv.smoothScrollBy(d[0], d[1])
        return true
    }
}
