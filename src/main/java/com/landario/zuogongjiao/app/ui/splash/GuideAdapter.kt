/*
 * Binds each guide page's drawable resource id, which is the list item itself, into the iv_guide
 * image of an item_guide row.
 */
package com.landario.zuogongjiao.app.ui.splash

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

class GuideAdapter: BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_guide,item)
    }
}
