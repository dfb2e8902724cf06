/*
 * Lists recharge packages as selectable amounts, and one selected index is kept in position.
 * convert compares each item's own index with position to set the selected state and the check
 * icon. setSelect moves the index and rebinds every row, so that only one row looks selected.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.ext.view.canSelect
import com.landario.baselibrary.ext.view.gone
import com.landario.baselibrary.ext.view.visible
import com.landario.baselibrary.ext.view.visibleOrGone
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.code.model.sanlian.RechargePackage

class PayMoneyAdapter : BaseQuickAdapter<RechargePackage, BaseViewHolder>(R.layout.item_pay_money) {
    var position = 0

    override fun convert(holder: BaseViewHolder, item: RechargePackage) {
        // The index is looked up from the item in the data list instead of from the holder.
        val bindingAdapterPosition = getItemPosition(item)
        holder.setText(R.id.tv_money, "${item.rechargeAmount}元")
        val tvFavorable = holder.getView<TextView>(R.id.tv_favorable)
        // The gift label is shown only when discountType is "2" and discountAmount is not null;
        // for example, 50 shows "赠50元".
        if (item.discountType == "2" && item.discountAmount != null) {
            tvFavorable.visible()
            tvFavorable.text = "赠${item.discountAmount}元"
        } else {
            tvFavorable.gone()
        }

        holder.getView<View>(R.id.tv_money).canSelect(position == bindingAdapterPosition)
        holder.itemView.canSelect(position == bindingAdapterPosition)
        holder.getView<View>(R.id.iv_select).visibleOrGone(position == bindingAdapterPosition)
    }

    fun setSelect(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    /**
     * position starts at 0, so this needs the list to hold an item at that index, or getItem
     * fails.
     */
    fun getSelect(): RechargePackage {
        return getItem(position)
    }
}
