/*
 * Shows notice time ranges as "start 至 end" rows, each with a delete icon.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.mine.model.NoticeTimeBean

class NoticeTimeAdapter : BaseQuickAdapter<NoticeTimeBean, BaseViewHolder>(R.layout.view_item_notice) {
    override fun convert(holder: BaseViewHolder, item: NoticeTimeBean) {
        holder.setText(R.id.tv_time, "${item.startTime} 至 ${item.endTime}")
        // The icon is hidden only when this row is the sole entry: with one range it is hidden,
        // and with two both rows show it.
        holder.setVisible(R.id.iv_delete, !(getItemPosition(item) == 0 && itemCount == 1))
    }
}
