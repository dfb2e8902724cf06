/*
 * Lists the consumption records of one card, whose id comes from the "cardId" intent extra.
 * initView attaches the adapter and an empty view, then asks the view model for the records.
 * createObserver replaces the adapter's data each time mConsumptionList emits. If the extra is
 * missing, no request is made and the empty view stays. ItemAdapter formats wallet records and
 * count records differently.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityConsumptionListBinding
import com.landario.zuogongjiao.app.ext.removeDotAndZero
import com.landario.zuogongjiao.app.ui.card.bean.GetConsumptionFlowBeanDataBean
import com.landario.zuogongjiao.app.ui.card.viewmodel.ConsumptionListViewModel

class ConsumptionListActivity : BaseDbActivity<ActivityConsumptionListBinding>() {
    private val TAG = "ConsumptionListActivity"
    private val mAdapter = ItemAdapter()
    private val mViewModel : ConsumptionListViewModel by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_consumption_list
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
        mViewModel.mConsumptionList.observe(this) {
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rv.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.rv_empty_view)
        intent.getStringExtra("cardId")?.let { mViewModel.getConsumptionFlow(it) }
    }

    private class ItemAdapter: BaseQuickAdapter<GetConsumptionFlowBeanDataBean, BaseViewHolder>(R.layout.rv_item_ic_consumption_list) {
        override fun convert(holder: BaseViewHolder, item: GetConsumptionFlowBeanDataBean) {
            holder.setText(R.id.tvLineName, item.lineName)
            holder.setText(R.id.tvTime, item.TransTime)
            // A transType containing "钱包" is shown as money: the label is 扣款 and the amount gets a
            // ¥ prefix. Any other type is shown as a count: the label is 扣次, and the amount goes
            // through removeDotAndZero with 次 appended. For example, a wallet record with
            // transAmount 2 reads "扣款:¥2".
            holder.setText(R.id.tvBanlance, (if (item.transType.contains("钱包")) "扣款" else "扣次") + ":" + if (item.transType.contains("钱包")) "¥${item.transAmount}" else "${item.transAmount.removeDotAndZero()}次")
            // The balance follows the same wallet test: ¥ before it for wallet records, and
            // trimmed with 次 after it for count records.
            holder.setText(R.id.tvCount, if (item.transType.contains("钱包")) "¥${item.transBalance}" else "${item.transBalance.removeDotAndZero()}次")
            // The caption matches the balance format, reading 账户余额 for wallet records and 账户余次 for
            // count records.
            holder.setText(R.id.tvTypeName, if (item.transType.contains("钱包")) "账户余额" else "账户余次")
        }
    }
}
