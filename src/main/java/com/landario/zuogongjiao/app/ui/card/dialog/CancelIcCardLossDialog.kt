/*
 * Shows a centered confirmation popup with cancel and confirm views. Confirm runs the callback
 * given at construction and then dismisses. Cancel only dismisses. No setter call is needed before
 * showing.
 */
package com.landario.zuogongjiao.app.ui.card.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 说明：取消挂失ic卡弹窗
 */
class CancelIcCardLossDialog(context: Context, val confirm: () -> Unit) : CenterPopupView(context) {

    //实现类 返回你的布局文件
    override fun getImplLayoutId(): Int {
        // The XPopup base class inflates this layout into the popup's center container.
        return R.layout.dialog_cancel_ic_card_loss
    }

    //回调方法，在dialog创建后执行
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            // The callback runs before dismiss, so it executes while the popup is still attached.
            confirm()
            dismiss()
        }
    }
}
