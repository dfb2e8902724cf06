/*
 * Displays the refund record of one IC card order from the "order" intent extra: product details,
 * price breakdown, delivery method and a list of refund steps. initView reads the extra with the
 * same API-level branch as the detail screen and fills the binding. It then attaches RecordAdapter
 * to the RecyclerView and hands it three fixed steps, each labelled with the order's refund_time.
 * No data is fetched here, and the loading and observer hooks are empty.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundRecordBinding
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean

class RefundRecordActivity : BaseDbActivity<ActivityRefundRecordBinding>() {

    companion object {

    }

    /**
     * The adapter is created with the activity but is attached to rv only when an order is
     * present. Without an order, rv never gets an adapter.
     */
    private val mAdapter = RecordAdapter()

    override fun layoutId() = R.layout.activity_refund_record

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()

        // Below API 33 the untyped call plus safe cast turns a missing or differently typed extra
        // into null.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("order", GetIcCardOrderListBean::class.java)
        } else {
            intent.getSerializableExtra("order") as? GetIcCardOrderListBean
        }

        // A null order leaves every view at its layout default.
        data?.run {
            mDatabind.tvStatusText.text = refund_time
            mDatabind.tvProductName.text = product_name
            mDatabind.iv.load(product_img_url)
            mDatabind.iv.radius(4)
            mDatabind.tvProductPrice.text = "¥${product_price.removeZeroAndDot()}"
            mDatabind.tvRechargePrice.text = "¥${ic_card_price.removeZeroAndDot()}"
            mDatabind.tvDeliveryMoney.text = "¥${carriage.removeZeroAndDot()}"
            mDatabind.tvAmount.text = "¥${amount.removeZeroAndDot()}"
            // Only the exact string "0" shows express delivery. Any other value, including null,
            // shows self-pickup.
            mDatabind.tvDeliveryType.text = if (delivery_type == "0") "快递" else "自提"
            mDatabind.tvCardType.text = product_type_name
            mDatabind.rv.adapter = mAdapter
            // The step list is fixed at three entries, each paired with refund_time. A null
            // refund_time becomes an empty string so both halves of every Pair stay non-null.
            val list = mutableListOf<Pair<String, String>>()
            list.add(Pair("同意退款", refund_time ?: ""))
            list.add(Pair("商家处理中", refund_time ?: ""))
            list.add(Pair("退款成功", refund_time ?: ""))
            mAdapter.setNewInstance(list)
        }
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun createObserver() {

    }

    /**
     * The class is inner so convert can read the outer mAdapter's data size when deciding whether
     * to show the divider.
     */
    private inner class RecordAdapter :
        BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.rv_item_refund_record) {
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            // The divider test compares this position with data.size - 1. With the three steps,
            // positions 0 and 1 keep the divider and position 2 (3 - 1) hides it.
            val pos = holder.absoluteAdapterPosition
            holder.setText(R.id.tvAgree, item.first)
            holder.setText(R.id.tvTime, item.second)
            // The divider is hidden on the last step
            holder.getView<View>(R.id.view).setVisibleOrGone(pos != mAdapter.data.size - 1)
        }
    }

}
