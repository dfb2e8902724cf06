package com.landario.zuogongjiao.app.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

/**
 * The lines of an update's description, one row each.
 */
class UpdateAdapter : BaseQuickAdapter<ContentBean, BaseViewHolder>(R.layout.item_update) {
    override fun convert(holder: BaseViewHolder, item: ContentBean) {
        holder.setText(R.id.tv_content, item.content ?: "")
    }
}
