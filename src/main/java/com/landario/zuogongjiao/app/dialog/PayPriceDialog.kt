/*
 * Bottom sheet listing recharge packages in a RecyclerView through PayMoneyAdapter. Tapping a row
 * marks it as selected in the adapter. The OK button reads that selection and passes its amount as
 * a Double, together with its package id, to payType. onShow and onDismiss flip the companion flag
 * isOnShow so other code can tell whether a sheet is open.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.code.adapter.PayMoneyAdapter
import com.landario.zuogongjiao.app.ui.code.model.sanlian.RechargePackage
import com.lxj.xpopup.core.BottomPopupView

class PayPriceDialog(
    context: Context,
    private val rechargeDiscountBean: List<RechargePackage>?,
    private val payType: (Double, String) -> Unit,
) : BottomPopupView(context) {

    private val adapter = PayMoneyAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback_bottom

    }


    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        adapter.setList(rechargeDiscountBean)
        // The lambda's own adapter parameter shadows the field, hence the qualified reference.
        adapter.setOnItemClickListener { adapter, view, position -> this@PayPriceDialog.adapter.setSelect(position) }
        val tvOK = findViewById<TextView>(R.id.tv_ok)
        tvOK.setOnSingleClickListener {
            val select = adapter.getSelect()
            // A package missing its amount or id is ignored, and in neither case does this handler
            // dismiss the sheet.
            if (select.rechargeAmount != null && select.packageId != null) {
                payType(select.rechargeAmount!!.toDouble(), select.packageId!!)
            }
        }
    }

    override fun onShow() {
        super.onShow()
        isOnShow = true
    }

    override fun onDismiss() {
        super.onDismiss()
        isOnShow = false
    }

    companion object {
        /**
         * Shared by all instances: with two sheets open, dismissing one clears it while the other
         * is still shown.
         */
        var isOnShow = false
    }
}
