/*
 * Loads a wallet's refundable orders and lets the user submit a refund for them. The wallet id
 * from the intent is set on the view model before refundApply is called, and the record it
 * publishes fills a summary line and the list. The submit action calls executeRefund. A true
 * refund state then opens a success dialog whose callback closes the screen.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundApplyBinding
import com.landario.zuogongjiao.app.databinding.ItemLineEmptyBinding
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.adapter.RefundApplyAdapter
import com.landario.zuogongjiao.app.ui.code.dialog.RefundApplySuccessDialog
import com.landario.zuogongjiao.app.ui.code.viewmodel.RefundApplyViewModel
import com.lxj.xpopup.XPopup

class RefundApplyActivity : BaseDbActivity<ActivityRefundApplyBinding>() {
    private val viewModel:RefundApplyViewModel by viewModels()
    private val adapter = RefundApplyAdapter()

    override fun layoutId(): Int {
        return R.layout.activity_refund_apply
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setActivity(this)
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_bus_refund)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }
        initRv()
        // The extra key here is "walletId"; if it is missing, no record is requested and the empty
        // tip stays.
        val walletId = intent.getStringExtra("walletId")
        walletId?.let {
            viewModel.walletId = it
            viewModel.refundApply()
        }
    }

    private fun initRv(){
        mDatabind.rv.adapter = adapter
        val empty = ItemLineEmptyBinding.inflate(layoutInflater, mDatabind.rv, false)
        empty.tvTip.text = "暂无退款信息"
        adapter.setEmptyView(empty.root)
    }

    override fun createObserver() {
        viewModel.executeRefundState.observe(this){
            if (it != null){
                // Only true opens the dialog; false or null leaves the screen unchanged.
                if (it){
                    val dialog = RefundApplySuccessDialog(this) {
                        //申请成功，返回上一页面
                        finish()
                    }
                    // Back presses and outside taps cannot dismiss the dialog, so leaving from it
                    // goes through its callback, which finishes the activity.
                    XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(dialog).show()
                }
            }
        }
        viewModel.dateRechargeRecord.observe(this){
           if (it != null){
               // Order count and total amount are shown in red, each falling back to 0. For
               // example, 3 orders totalling 45 give "3笔订单，共45元可线上申请".
               mDatabind.tvDetails.text = Html.fromHtml("<font color = #D90000>${it.orderList?.size?:0}</font>笔订单，共<font color = #D90000>${it.totalAmount?:"0"}</font>元可线上申请")
               adapter.setList(it.orderList)
           }else{
               adapter.setList(null)
           }
        }
    }

    /**
     * Takes a View, the signature of a click handler. When the adapter holds no rows it only shows
     * a toast and does not submit.
     */
    fun executeRefund(view: View){
        if (adapter.data.size == 0){
            Toaster.show("暂无退款信息")
            return
        }
        viewModel.executeRefund()
    }
}
