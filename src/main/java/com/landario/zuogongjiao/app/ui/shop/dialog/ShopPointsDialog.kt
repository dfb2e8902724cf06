/*
 * Shows a centered popup with the given points text. The close icon only dismisses it. The OK
 * button calls the optional listener and then dismisses, both through single-click guarded
 * listeners.
 */
package com.landario.zuogongjiao.app.ui.shop.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class ShopPointsDialog(context: Context, private val num: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_shop_points

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_points_num).text = num
        findViewById<View>(R.id.ok).setOnSingleClickListener {
            mOnOkClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * May be set any time before OK is tapped. While it is null, OK only closes the popup.
     */
    private var mOnOkClickListener: (() -> Unit)? = null
    fun setOnOKClickListener(l: () -> Unit) {
        this.mOnOkClickListener = l
    }
}
