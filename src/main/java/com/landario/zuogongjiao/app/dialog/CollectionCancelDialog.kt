/*
 * Centred popup that shows a title and asks the user to confirm; only the confirm button calls
 * back to the caller.
 */
package com.landario.zuogongjiao.app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * 收藏取消
 */
@SuppressLint("ViewConstructor")
class CollectionCancelDialog(
    context: Context,
    val title: String,
    private val confirm: () -> Unit
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        // Cancel only closes the popup, and no callback runs for it.
        findViewById<View>(R.id.view_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.view_confirm).setOnSingleClickListener {
            // Dismiss is called before confirm, so the popup is already closing when the callback
            // runs.
            dismiss()
            confirm.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_collection_view
    }
}
