/*
 * Shows feedback tags as single-choice rows: the adapter remembers one selected tag, and each
 * bound row is marked selected when it equals that tag.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.canSelect
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag

class FeedbackBottomAdapter : BaseQuickAdapter<FeedbackTag, BaseViewHolder>(R.layout.item_feedback_bottom) {
    /**
     * Null means no row is marked; matching uses equality, not identity.
     */
    var selectItem: FeedbackTag? = null

    override fun convert(holder: BaseViewHolder, item: FeedbackTag) {
        holder.getView<TextView>(R.id.tv).canSelect(selectItem == item)
        holder.setText(R.id.tv, item.name)
        holder.getView<TextView>(R.id.tv).canSelect(selectItem == item)
    }

    /**
     * Replaces the selection and rebinds every row, so the previously selected row is redrawn
     * unselected.
     */
    fun setSelect(item: FeedbackTag) {
        selectItem = item
        notifyDataSetChanged()
    }

}
