/*
 * Binds each string in a list as one row of gao_line_tv_item, showing the text followed by an
 * arrow that links it to the next entry.
 */
package com.landario.zuogongjiao.app.ui.line.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R

class GaoLineTvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.gao_line_tv_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_bus_num, item)
        // The arrow is hidden after the last entry
        if (getItemPosition(item) == itemCount - 1) {
            holder.setVisible(R.id.iv_bus_num_arr, false)
        } else {
            // Recycled rows need the arrow shown again explicitly, or a reused row that was last
            // before would stay without it.
            holder.setVisible(R.id.iv_bus_num_arr, true)
        }
    }
}
