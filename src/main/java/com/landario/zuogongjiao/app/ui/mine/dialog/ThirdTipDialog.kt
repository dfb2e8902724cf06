/*
 * A centered XPopup dialog that shows the given title in two formatted texts. Confirm runs the
 * callback and then dismisses the dialog, while cancel only dismisses it.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

class ThirdTipDialog(val title: String, context: Context, val confirm: () -> Unit) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Both texts put title into a string resource, so each resource needs a format placeholder
        // for it.
        findViewById<TextView>(R.id.tv_title).text =
            String.format(context.getString(R.string.tv_third_tip), title)

        findViewById<TextView>(R.id.tv_tip).text =
            String.format(context.getString(R.string.tv_third_tip_one), title)
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            this.dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            // The callback runs before dismiss, so it runs while the popup is still showing.
            confirm()
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_third_tip_out

    }
}
