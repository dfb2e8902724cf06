/*
 * Builds the load-more footer as one FrameLayout holding four stacked TextViews, each tagged with
 * one of the companion's keys. The four getters below find their TextView by that tag in the
 * holder's item view, so each tag set in getRootView must match the one its getter looks up. The
 * load-more base class then shows the view for the current state.
 */
package com.landario.zuogongjiao.app.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The lists' "load more" footer: one line of text for each state (loading, more, the end,
 * failed — a tap on "failed" retries, as the adapter's load-more module does for this view).
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        val root = FrameLayout(parent.context)
        // The footer is 44 dp high, and dp turns that into pixels with the screen density: at 2.75
        // it is 121 px.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 44))
        for ((tag, text) in listOf(LOADING to "加载中...", COMPLETE to "上拉加载更多", END to "没有更多了", FAIL to "加载失败，点击重试")) {
            root.addView(TextView(parent.context).apply {
                this.tag = tag
                this.text = text
                textSize = 13f
                setTextColor(0xFF999999.toInt())
                gravity = Gravity.CENTER
                // All four start hidden and fill the same area, so any one of them shows alone
                // only while the other three stay gone.
                visibility = View.GONE
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return root
    }

    override fun getLoadingView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(LOADING)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(COMPLETE)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(END)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.itemView.findViewWithTag(FAIL)

    /**
     * Truncates rather than rounds: 44 at density 1.33 gives 58.52, stored as 58.
     */
    private fun dp(view: View, value: Int) = (value * view.resources.displayMetrics.density).toInt()

    /**
     * The four tags differ, and findViewWithTag compares tags with equals, so each getter finds
     * only its own TextView.
     */
    private companion object {
        const val LOADING = "load_more_loading"
        const val COMPLETE = "load_more_complete"
        const val END = "load_more_end"
        const val FAIL = "load_more_fail"
    }
}
