/*
 * Centre popup shown after a successful review that offers two buttons. Both report through one
 * callback as an int, 0 for the record button and 1 for the back button, and then dismiss the
 * dialog. With no callback set, each button only dismisses.
 */
package com.landario.zuogongjiao.app.ui.annual.dialog

import android.content.Context
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.widget.RoundTextView
import com.lxj.xpopup.core.CenterPopupView

class ReviewSuccessDialog(context: Context) : CenterPopupView(context){

    private var mOnChoiceClickListener: ((Int) ->Unit)? = null

    fun setOnChoiceClickListener(block: (Int) -> Unit){
        mOnChoiceClickListener = block
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<RoundTextView>(R.id.tvRecord).setOnClickListener {
            mOnChoiceClickListener?.invoke(0)
            dismiss()
        }

        findViewById<RoundTextView>(R.id.tvBack).setOnClickListener {
            mOnChoiceClickListener?.invoke(1)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_review_success
}
