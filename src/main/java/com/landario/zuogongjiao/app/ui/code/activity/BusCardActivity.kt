/*
 * Shows the user's bus card number and runs the refund-apply flow by observing three LiveData
 * fields of BusCardViewModel. At startup the card is requested, and its account number fills both
 * the screen and the view model's tvCodeNum. Tapping refund asks the view model whether a refund
 * is already pending, and dialogState picks which dialog to show. Agreeing in RefundApplyDialog
 * triggers refundIsProceed, and refundState then either shows a tip dialog or opens
 * RefundApplyActivity with the card's walletId.
 */
package com.landario.zuogongjiao.app.ui.code.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityBusCodeBinding
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.code.dialog.HasRefundApplyDialog
import com.landario.zuogongjiao.app.ui.code.dialog.RefundApplyDialog
import com.landario.zuogongjiao.app.ui.code.dialog.RefundApplyTipDialog
import com.landario.zuogongjiao.app.ui.code.viewmodel.BusCardViewModel
import com.lxj.xpopup.XPopup

class BusCardActivity : BaseDbActivity<ActivityBusCodeBinding>() {

    /**
     * Holds the card, the cached number and the dialog and refund states that the observers react
     * to.
     */
    private val viewModel by viewModels<BusCardViewModel>()

    override fun layoutId(): Int = R.layout.activity_bus_code
    /**
     * Both loading hooks are empty, so base-class loading calls show nothing on this screen.
     */
    override fun showLoading(message: String) {}
    override fun dismissLoading() {}


    override fun initView(savedInstanceState: Bundle?) {
        // Gives the layout a reference to this activity, so it can reach the public methods that
        // take a View.
        mDatabind.activity = this@BusCardActivity
        whiteStatusBarStyle()
        mDatabind.top.tvTitle.text = getString(R.string.tv_bus_code_detail)
        mDatabind.top.ivBack.setOnClickListener {
            finish()
        }

        // The icon and its label both start the same check, guarded against repeated taps.
        listOf(mDatabind.ivRefundApply, mDatabind.tvRefundApply).forEach {
            it.setOnSingleClickListener {
                //判断是否有已离线的退款申请，决定dialog显示内容
                viewModel.isAlreadyOffRefund()
            }
        }
        viewModel.getUserCard()
    }


    override fun createObserver() {


        viewModel.busCodeBean.observe(this@BusCardActivity) {
            it ?: return@observe
            mDatabind.tvCodeNum.text = it.accountNo ?: ""
            // Keeps the number in the view model, and falls back to an empty string when accountNo
            // is null.
            viewModel.tvCodeNum = it.accountNo ?: ""
        }

        viewModel.dialogState.observe(this@BusCardActivity) {
            // Only an exact true shows the pending-refund dialog; false or null falls through to
            // the apply dialog.
            if (it == true) {
                showHasRefundApplyDialog()
            } else {
                showDialog()
            }
        }

        viewModel.refundState.observe(this@BusCardActivity) {
            it ?: return@observe
            if (it) {
                // Back and outside touches cannot close this dialog, and both of its callbacks do
                // nothing.
                val dialog = RefundApplyTipDialog(
                    this@BusCardActivity,
                    mDatabind.tvCodeNum.text.toString(),
                    cancel = {
                        //不做处理
                    },
                    agree = {
                        //不做处理
                    },
                )

                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()

            } else {

                // If the card or its walletId is null, a toast is shown instead of opening the
                // refund form.
                viewModel.busCodeBean.value?.walletId?.run {

                    startActivity(
                        Intent(
                            this@BusCardActivity,
                            RefundApplyActivity::class.java
                        ).putExtras(
                            "walletId" to this
                        )
                    )

                } ?: Toaster.show("无公交卡信息")

            }
        }

    }

    private fun showHasRefundApplyDialog() {
        val dialog = HasRefundApplyDialog(
            this@BusCardActivity,
            ok = {
                val intent = Intent(this@BusCardActivity, RefundApplyRecordsActivity::class.java)
                startActivity(intent.putExtras())
            },
        )
        XPopup.Builder(this@BusCardActivity)
            .asCustom(dialog)
            .show()
    }

    private fun showDialog() {
        val dialog = RefundApplyDialog(
            this@BusCardActivity,
            viewModel.tvCodeNum,
            agree = {
                viewModel.refundIsProceed()
            },
        )

        XPopup.Builder(this@BusCardActivity)
            .asCustom(dialog)
            .show()
    }

    /**
     * Opens the same records screen as the pending-refund dialog's confirm action.
     */
    fun refundDetail(view: View) {
        val intent = Intent(this@BusCardActivity, RefundApplyRecordsActivity::class.java)
        startActivity(intent.putExtras())
    }

    fun userTip(view: View) {
        val intent = Intent(this@BusCardActivity, UserTipActivity::class.java)
        startActivity(intent.putExtras())
    }
}
