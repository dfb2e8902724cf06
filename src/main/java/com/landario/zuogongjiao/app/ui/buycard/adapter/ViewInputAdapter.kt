/*
 * Shows read-only text fields: k0 is the label, k1 the value, and k2 equal to 1 shows the required
 * marker. Nothing is read back from these views.
 */
package com.landario.zuogongjiao.app.ui.buycard.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean

class ViewInputAdapter : BaseQuickAdapter<ViewCheckMessageBean.TextMsgDTO, BaseViewHolder>(R.layout.rv_item_info_check_input_view) {

    override fun convert(holder: BaseViewHolder, item: ViewCheckMessageBean.TextMsgDTO) {
        holder.setText(R.id.tv, item.k0)
        val tvValue = holder.getView<TextView>(R.id.tvValue)
        tvValue.text = item.k1
        holder.getView<View>(R.id.tvRequire).setVisibleOrGone(item.k2 == 1)
    }

}
