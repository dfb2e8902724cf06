/*
 * Shows one IC card order passed in the "order" intent extra and lets the user request a refund
 * for it. initView reads the extra, fills the binding's views from it and wires the submit button
 * to a confirmation dialog. Confirming calls RefundDetailViewModel.refund with the order id. Its
 * first callback closes the screen with a success toast, and its second shows a failure toast. The
 * loading and observer hooks are empty, so no progress indicator appears during the request.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.databinding.ActivityRefundDetailBinding
import com.landario.zuogongjiao.app.ext.transparentStatusBarAndDarkFont
import com.landario.zuogongjiao.app.ext.load
import com.landario.zuogongjiao.app.ext.radius
import com.landario.zuogongjiao.app.ext.removeZeroAndDot
import com.landario.zuogongjiao.app.ui.bus.dialog.MakeSureDialog
import com.landario.zuogongjiao.app.ui.buycard.bean.GetIcCardOrderListBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.RefundDetailViewModel
import com.lxj.xpopup.XPopup

class RefundDetailActivity : BaseDbActivity<ActivityRefundDetailBinding>() {

    companion object {

    }

    private val mViewModel: RefundDetailViewModel by viewModels()

    override fun layoutId() = R.layout.activity_refund_detail

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBarAndDarkFont()

        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // versions use the untyped call with a safe cast, so a missing or differently typed extra
        // yields null instead of throwing.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("order", GetIcCardOrderListBean::class.java)
        } else {
            intent.getSerializableExtra("order") as? GetIcCardOrderListBean
        }

        // With no order, nothing is filled in and the submit button gets no listener, so tapping
        // it does nothing.
        data?.run {
            mDatabind.tvProductName.text = product_name
            mDatabind.tvTotalMoney.text = "¥${amount.removeZeroAndDot()}"
            mDatabind.tvCardType.text = product_type_name
            mDatabind.iv.load(product_img_url)
            mDatabind.iv.radius(4)
            mDatabind.tvSubmit.setOnClickListener {
                showRefundDialog(id)
            }
        }
    }

    /**
     * Nothing is sent until the user confirms. After a failure the activity stays open, so the
     * button can be tapped again.
     */
    private fun showRefundDialog(orderId: String) {
        val dialog = MakeSureDialog(this, "是否申请退款?")
        dialog.setOnConfirmClickListener {
            mViewModel.refund(orderId, {
                finish()
                Toaster.show("操作成功!")
            }, {
                Toaster.show("申请退款失败!")
            })
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun createObserver() {

    }
}
