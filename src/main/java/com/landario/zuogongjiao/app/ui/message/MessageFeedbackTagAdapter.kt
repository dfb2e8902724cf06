/*
 * Shows each tag string in an item_opinion_feedback row with the same background shape and text
 * color.
 */
package com.landario.zuogongjiao.app.ui.message

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

class MessageFeedbackTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_opinion_feedback) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv, item)
        // No selection state is consulted, so every tag gets the checked-style shape.
        holder.setBackgroundResource(R.id.tv, R.drawable.tv_feedback_tag_check_shape)
        holder.setTextColor(R.id.tv, Color.parseColor("#ff0086FF"))
    }
}
