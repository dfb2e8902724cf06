/*
 * Shows wallet transactions with load-more support: a name line made of a type label and the
 * transaction code name, then the amount, the time and the balance after the transaction.
 */
package com.landario.zuogongjiao.app.ui.code.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ui.code.model.sanlian.TranListItemBean

class RechargeDetailsAdapter :
    BaseQuickAdapter<TranListItemBean, BaseViewHolder>(R.layout.recharge_details_item),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TranListItemBean) {
        holder.setText(R.id.tv_name, "${getType(item.walletTranType)}-${item.walletTransCodeName}")
        holder.setText(R.id.tv_money, item.tranAmount)
        holder.setText(R.id.tv_time, item.transTime)
        holder.setText(R.id.tv_balance, "余额${item.postBalance}")
    }

    /**
     * Type 1 gives "充值"; any other value, and null, gives "支出".
     */
    private fun getType(walletTranType: Int?): String {
        walletTranType?.let {
            return if(it == 1){
                "充值"
            }else{
                "支出"
            }
        }?:return "支出"
    }

}
