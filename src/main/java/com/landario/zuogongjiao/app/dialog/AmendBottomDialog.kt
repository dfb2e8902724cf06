/*
 * Offers a bottom sheet to delete or amend a commute point. Each choice runs its callback first,
 * then dismisses the sheet.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.BottomPopupView

class AmendBottomDialog(
    context: Context,
    private val del:()->Unit, //删除通勤点
    private val amend:()->Unit //修改通勤点
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_commute_amend

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.view_del).setOnSingleClickListener {
            del()
            dismiss()
        }
        // view_amend only closes the sheet. It never calls amend.
        findViewById<View>(R.id.view_amend).setOnSingleClickListener {
            dismiss()
        }
        // Only tv_amend triggers the amend callback.
        findViewById<View>(R.id.tv_amend).setOnSingleClickListener {
            amend()
            dismiss()
        }
    }
}
