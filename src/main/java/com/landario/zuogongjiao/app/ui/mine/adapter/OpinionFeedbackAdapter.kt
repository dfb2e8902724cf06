/*
 * Shows feedback tags as a multi-choice list. tagList holds the chosen tags, convert marks each
 * row and swaps its background by membership, and addTag edits the list and redraws every row.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag

/**
 *
 *反馈Tag显示
 */
class OpinionFeedbackAdapter : BaseQuickAdapter<FeedbackTag, BaseViewHolder>(R.layout.item_opinion_feedback) {

    /**
     * Chosen tags, matched by equality against the bound items.
     */
    var tagList = ArrayList<FeedbackTag>()

    override fun convert(holder: BaseViewHolder, item: FeedbackTag) {
        holder.getView<TextView>(R.id.tv).text = item.name
        if (tagList.contains(item)) {
            holder.getView<TextView>(R.id.tv).canSelect(true)
            holder.getView<TextView>(R.id.tv).setBackgroundResource(R.drawable.tv_feedback_tag_check_shape)
        } else {
            holder.getView<TextView>(R.id.tv).canSelect(false)
            holder.getView<TextView>(R.id.tv).setBackgroundResource(R.drawable.tv_feedback_shape)
        }

    }

    /**
     * 添加点击的选项
     */
    fun addTag(item: FeedbackTag) {
        // "其他" excludes every other tag: choosing it clears the list, and choosing any other tag
        // first drops it.
        if (item.name == "其他") tagList.clear()
        tagList.find {
            it.name == "其他"
        }?.let {
            tagList.remove(it)
        }
        // Toggles the tag: with [A, B], choosing A leaves [B]; with [其他], choosing A leaves [A];
        // choosing 其他 always ends with only 其他.
        if (!tagList.contains(item)) {
            tagList.add(item)
        } else {
            tagList.remove(item)
        }
        notifyDataSetChanged()
    }
}
