/*
 * Extension functions on LineActivity that drive the route screen's bottom sheet and its station
 * list. One shows an arrow on the left or right, with the station name, when the selected station
 * is scrolled out of view. The other two share the activity's viewRunnable field. setBottomSheet
 * cancels any pending runnable, has getRunnable build a new one, and posts it 200 ms later. When
 * it runs, it measures the summary rows into the sheet's peek height, lifts overlays above it,
 * expands the sheet and moves the map as the sheet slides.
 */
package com.landario.zuogongjiao.app.ui.line

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityLineBinding
import com.landario.zuogongjiao.app.ext.getViewHeight
import com.landario.zuogongjiao.app.ui.line.activity.LineActivity
import com.landario.zuogongjiao.app.util.DimenUtils

/**
 * Compares the adapter's selected index with the visible range. With items 3..7 visible, index 1
 * shows the left arrow, 5 hides both and 9 shows the right one.
 */
fun LineActivity.setLeftOrRightArrState(lm: LinearLayoutManager) {
    val firstItemPosition = lm.findFirstVisibleItemPosition()
    val lastItemPosition = lm.findLastVisibleItemPosition()

    if (lineAdapter.mSelectIndex < firstItemPosition) {
        mDatabind.llArrLeft.visible()
        mDatabind.llArrRight.gone()
        mDatabind.tvLeftStation.text = lineAdapter.getItem(lineAdapter.mSelectIndex).showName
    }
    if (lineAdapter.mSelectIndex in firstItemPosition..lastItemPosition) {
        mDatabind.llArrLeft.gone()
        mDatabind.llArrRight.gone()
    }
    if (lineAdapter.mSelectIndex > lastItemPosition) {
        mDatabind.llArrLeft.gone()
        mDatabind.llArrRight.visible()
        mDatabind.tvRightStation.text = lineAdapter.getItem(lineAdapter.mSelectIndex).showName
    }
}

/**
 * Removing the pending runnable first means only the newest request's measurement runs.
 */
fun LineActivity.setBottomSheet() {
    if (viewRunnable != null) {
        mDatabind.llBottomRoot.removeCallbacks(viewRunnable)
    }
    viewRunnable = null
    getRunnable()
    mDatabind.llBottomRoot.postDelayed(viewRunnable, 200)
}

/**
 * Only stores the runnable in viewRunnable without posting it, so setBottomSheet must post it.
 */
fun LineActivity.getRunnable() {
    viewRunnable = Runnable {
        val height1 = mDatabind.llRouteRoot.getViewHeight()
        val height2 = mDatabind.llRouteDetail.getViewHeight()
        val height3 = mDatabind.llRouteTimePrice.getViewHeight()
        val height4 = mDatabind.downNotifyTv.getViewHeight()
        val height5 = mDatabind.llRouteTimeBus.getViewHeight()
        val height6 = mDatabind.llRootCollUpdate.getViewHeight()
        val height7 = mDatabind.clBusTip.getViewHeight()
        val height8 = mDatabind.rv.getViewHeight()
        val height9 = mDatabind.flAdContent.getViewHeight()
        val behavior = BottomSheetBehavior.from(mDatabind.llBottomRoot)
        // Only the summary rows count, so the list and ad stay below the fold. For example,
        // 120+60+40+50+30 px gives a 300 px peek.
        behavior.peekHeight =
            height1 + height2 + height3 + height5 + height6 + height4 + height7
        val layoutParams =
            mDatabind.viewAllInclusive.layoutParams as ViewGroup.MarginLayoutParams
        // Keeps this view dp_12 above the collapsed sheet's top edge.
        layoutParams.bottomMargin = behavior.peekHeight +
                DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_12))
        mDatabind.viewAllInclusive.layoutParams = layoutParams

        val layoutParams2 =
            mDatabind.customScaleBarView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.bottomMargin = behavior.peekHeight +
                DimenUtils.dp2px(this, resources.getDimension(R.dimen.dp_12))
        mDatabind.customScaleBarView.layoutParams = layoutParams2

        // Opens expanded, although the peek height set above governs the collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // llRootCollUpdateOne is visible only while collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING){
                    mDatabind.llRootCollUpdateOne.gone()
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mDatabind.llRootCollUpdateOne.visible()
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mDatabind.llRootCollUpdateOne.gone()
                    // Content that grew while the sheet settled (the notice bar) is fitted again.
                    bottomSheet.requestLayout()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset > 0) {
                    // height8 and height9 are measured when the runnable runs, not on each slide.
                    val totalHeight =
                        behavior.peekHeight + height8 + height9 //折叠高度+列表高度+广告高度
                    // For example, 300+400+100 = 800 at slideOffset 0.5 gives an offset of 400.
                    // The map content scrolls to y=-200 and the view moves up 400 px.
                    val offset = totalHeight * slideOffset
                    mDatabind.mapView.scrollTo(0, -(offset / 2).toInt())
                    mDatabind.mapView.translationY = -offset
                }
            }
        })
    }
}
