/*
 * Bottom sheet with a cancel text and two share icons. Tapping an icon closes the sheet and then
 * reports its type to the listener set through setOnShareSelectedListener: 0 for ivWx and 1 for
 * ivWxFriend.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.BottomPopupView

class ShareDialog(context: Context) : BottomPopupView(context) {

    /**
     * Null until it is set, in which case the icons only close the sheet.
     */
    private var mOnShareSelectedListener: ((type : Int) -> Unit) ? = null

    fun setOnShareSelectedListener(l: (type : Int) -> Unit){
        mOnShareSelectedListener = l
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWx).setOnClickListener {
            dismiss()
            mOnShareSelectedListener?.invoke(0)
        }
        findViewById<ImageView>(R.id.ivWxFriend).setOnClickListener {
            dismiss()
            mOnShareSelectedListener?.invoke(1)
        }
    }
}
