package com.landario.zuogongjiao.app.widget.pagelayoutmannage

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * Snaps a [PagerGridLayoutManager] to whole pages: a fling moves one page in its direction, a slow drag settles on the
 * nearer page.
 */
class PagerGridSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else if (layoutManager.canScrollVertically()) {
            val helper = OrientationHelper.createVerticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as? PagerGridLayoutManager ?: return null
        val pageSize = manager.pageSize
        val helper = if (manager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(manager)
        else OrientationHelper.createVerticalHelper(manager)
        // the first item of each page shown; the one nearest the start wins
        var best: View? = null
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until manager.childCount) {
            val child = manager.getChildAt(i) ?: continue
            val position = manager.getPosition(child)
            if (position % pageSize != 0) continue
            val distance = abs(helper.getDecoratedStart(child) - helper.startAfterPadding)
            if (distance < bestDistance) {
                bestDistance = distance
                best = child
            }
        }
        return best
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val manager = layoutManager as? PagerGridLayoutManager ?: return RecyclerView.NO_POSITION
        if (manager.itemCount == 0) return RecyclerView.NO_POSITION
        val velocity = if (manager.canScrollHorizontally()) velocityX else velocityY
        val page = manager.currentPage()
        val target = when {
            velocity > 0 -> page + 1
            velocity < 0 -> page
            else -> return RecyclerView.NO_POSITION
        }.coerceIn(0, manager.totalPageCount - 1)
        return target * manager.pageSize
    }
}
