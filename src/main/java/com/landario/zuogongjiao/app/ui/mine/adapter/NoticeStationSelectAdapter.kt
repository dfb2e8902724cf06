/*
 * Lists station strings as single-choice rows, highlighting the row whose position equals
 * selectPosition.
 */
package com.landario.zuogongjiao.app.ui.mine.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

class NoticeStationSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_station_select) {
    /**
     * Starts at 1, so the second row is selected initially; callers must refresh rows after
     * changing it.
     */
    var selectPosition = 1

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.tv_content)
        textView.text = item
        // The position comes from looking the item up in the data list.
        textView.isSelected = (getItemPosition(item) == selectPosition)
    }
}
