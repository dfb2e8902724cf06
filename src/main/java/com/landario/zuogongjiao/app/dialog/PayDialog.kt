/*
 * Shows recharge packages in a bottom popup list and reports the one the user picks. Tapping a row
 * marks it as selected in the adapter. The confirm button reads the adapter's current selection
 * and passes its amount, converted to Double, and its package id to the payType callback.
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

class PayDialog(context: Context, private val rechargeDiscountBean: MutableList<RechargePackage>?, private val payType: (money: Double, pkgId: String) -> Unit) :
    BottomPopupView(context) {

    private val adapter: PayMoneyAdapter = PayMoneyAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback_bottom
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setList(rechargeDiscountBean)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelect(position)
        }
        findViewById<TextView>(R.id.tv_ok).setOnSingleClickListener {
            val bean=adapter.getSelect()
            // The callback runs only when the selected package has both an amount and an id;
            // otherwise pressing confirm does nothing and the dialog stays open.
            if(bean.rechargeAmount!=null&&bean.packageId!=null)
            payType.invoke(bean.rechargeAmount!!.toDouble(),bean.packageId!!)
        }

    }

}
