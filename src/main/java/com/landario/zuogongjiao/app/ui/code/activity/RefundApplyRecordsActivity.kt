/*
 * Shows a list of refund application records. The activity attaches the adapter, asks the view
 * model to fetch the records, and replaces the list each time the view model's LiveData emits.
 * Tapping a row opens the detail screen with that record attached.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyRecordsBinding
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.adapter.RefundApplyRecordsAdapter
import com.landario.zuogongjiao.app.ui.code.model.RefundRecordSanLian
import com.landario.zuogongjiao.app.ui.code.viewmodel.RefundApplyRecordsViewModel

class RefundApplyRecordsActivity : BaseDbActivity<ActivityRefundApplyRecordsBinding>() {

    private val viewModel: RefundApplyRecordsViewModel by viewModels()
    private val adapter: RefundApplyRecordsAdapter = RefundApplyRecordsAdapter()
    override fun layoutId(): Int = R.layout.activity_refund_apply_records
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.activity = this
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_bus_refund_apply)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        initRv()
        // The fetch starts only after initRv, so the adapter and its empty view are already in
        // place when data arrives.
        viewModel.getAppRefundRecordSanLian()
    }

    private fun initRv() {
        mDatabind.rv.adapter = adapter
        val binding = ItemLineEmptyBinding.inflate(layoutInflater, mDatabind.rv, false)
        binding.tvTip.text = "暂无退款记录"
        // The empty view is shown whenever the adapter holds no items.
        adapter.setEmptyView(binding.root)
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)  as RefundRecordSanLian
            startActivity(
                Intent(this, RefundApplyDetailsActivity::class.java).putExtras(

                    "details" to item
                )

            )
        }

    }

    override fun createObserver() {
        viewModel.refundRecordList.observe(this) {
            // Each emission replaces the whole list with a mutable copy. A null emission passes
            // null through the safe call.
            adapter.setNewInstance(it?.toMutableList())
        }
    }

    /**
     * Both loading callbacks have empty bodies, so this screen never shows a loading indicator.
     */
    override fun showLoading(message: String) {}

    override fun dismissLoading() {}

}
