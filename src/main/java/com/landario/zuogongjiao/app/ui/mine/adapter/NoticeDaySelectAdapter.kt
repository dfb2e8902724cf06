/*
 * Binds day options where each row shows its text and a check icon that is visible only while the
 * item's select flag is true. The adapter holds no selection itself, so callers change the flag
 * and refresh.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.mine.model.NoticeDaySelectBean

class NoticeDaySelectAdapter : BaseQuickAdapter<NoticeDaySelectBean, BaseViewHolder>(R.layout.item_notice_day_select) {
    override fun convert(holder: BaseViewHolder, item: NoticeDaySelectBean) {
        holder.getView<ImageView>(R.id.iv_select).visibleOrGone(item.select)
        holder.setText(R.id.tv_content, item.string)
    }
}
