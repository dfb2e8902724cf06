/*
 * Shows one IC card recharge record, which arrives in the intent as a serialized bean under
 * "detail", and lets the user ask for a refund of it. initView reads the bean, keeps its id and
 * passes it to init. init turns the bean into label/value pairs for the private DetailAdapter and
 * sets the amount text and whether the submit button is visible. Tapping submit opens a
 * confirmation dialog. On confirm, the view model's refund runs with the stored id, and its
 * callback opens a success dialog whose choice closes the screen.
 */
package com.landario.zuogongjiao.app.ui.card.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityCardRechargeDetailBinding
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.card.bean.GetIcCardRechargeRecordListBean
import com.landario.zuogongjiao.app.ui.card.dialog.CardRechargeRefundDialog
import com.landario.zuogongjiao.app.ui.card.dialog.CardRefundSuccessDialog
import com.landario.zuogongjiao.app.ui.card.viewmodel.CardRechargeDetailViewModel
import com.landario.zuogongjiao.app.util.StringUtils
import com.lxj.xpopup.XPopup

class CardRechargeDetailActivity:BaseDbActivity<ActivityCardRechargeDetailBinding>() {
    /**
     * Set from the bean in initView and read only when a refund is confirmed. It stays an empty
     * string if the intent has no "detail" bean.
     */
    var id = ""
    private var mAdapter = DetailAdapter()
    private val mViewModel:CardRechargeDetailViewModel by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_card_recharge_detail
    }

    override fun showLoading(message: String) {
    }

    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        mDatabind.rv.adapter = mAdapter
        // From API 33 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast, so a missing extra or one of the wrong type yields null.
        val detail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("detail", GetIcCardRechargeRecordListBean::class.java)
        } else {
            intent.getSerializableExtra("detail") as? GetIcCardRechargeRecordListBean
        }

        // With no bean, no rows are built and the submit button's visibility is left unchanged.
        detail?.let {
            this.id = it.id

            init(it)
        }

        mDatabind.tvSubmit.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    CardRechargeRefundDialog(this).apply {
                        setOnConfirmClickListener {
                            // The trailing lambda is handed to refund as a callback. The success
                            // dialog reads the amount from tvAmount, which init filled earlier.
                            mViewModel.refund (this@CardRechargeDetailActivity.id) {
                                XPopup.Builder(this@CardRechargeDetailActivity)
                                    .asCustom(CardRefundSuccessDialog(this@CardRechargeDetailActivity, mDatabind.tvAmount.text.toString()).apply {
                                        setOnChoiceClickListener {
                                            finish()
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                )
                .show()
        }
    }

    // The rows shown depend on the order status
    private fun init(item: GetIcCardRechargeRecordListBean) {
        val data = mutableListOf<Pair<String, String>>()
        // A balance whose trimmed text is exactly "0" becomes an empty value rather than a shown
        // zero.
        val userAmount = StringUtils.subZeroAndDot(item.balance.toString())
        val balance = if (userAmount == "0") {
            ""
        } else {
            userAmount
        }

        // The balance row comes first in the list and appears only for status 6.
        if (item.order_status == 6) {
            data.add(Pair("账户余额", balance))
        }
        data.add(Pair("卡号", item.card_no))
        data.add(Pair("状态", item.orderStatusName))
        data.add(Pair("支付时间", item.recharge_time))
        data.add(Pair("订单编号", item.order_no))
        // Statuses 4, 5 and 6 add the load-time row after the order number, and status 7 adds the
        // refund-time row. For example, status 6 gives six rows: balance, card number, status, pay
        // time, order number, load time.
        if (listOf(4,5,6).contains(item.order_status)) {
            data.add(Pair("圈存时间", item.load_time))
        }
        if (item.order_status == 7) {
            data.add(Pair("退款时间", item.return_time))
        }

        // toMutableList gives the adapter a new list of its own rather than the local one.
        mAdapter.setNewInstance(data.toMutableList())
        mDatabind.tvAmount.text = StringUtils.subZeroAndDot(item.amount.toString())
        // The refund button shows only for statuses 2, 5 and 8 and is gone for every other status.
        mDatabind.tvSubmit.setVisibleOrGone(listOf(2,5,8).contains(item.order_status))
    }

    private class DetailAdapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.rv_item_card_recharge_detail){
        override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
            holder.setText(R.id.tvName, item.first)
            holder.setText(R.id.tvValue, item.second)
        }
    }
}
