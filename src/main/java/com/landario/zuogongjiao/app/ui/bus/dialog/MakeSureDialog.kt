/*
 * Two-button popup that shows a title. Each setter stores an optional callback and returns the
 * dialog for chaining. Either button runs its callback, if any, and then dismisses. The width is
 * capped relative to the screen.
 */
package com.landario.zuogongjiao.app.ui.bus.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.util.ScreenUtil
import com.lxj.xpopup.core.CenterPopupView

/**
 * The suppression covers the missing XML-style constructor; this view is only built in code with a
 * context and title.
 */
@SuppressLint("ViewConstructor")
class MakeSureDialog(context: Context, var title: String = "") : CenterPopupView(context) {
    private var mOnConfirmClickListener: (() -> Unit)? = null
    private var mOnCancelClickListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)

        tvTitle.text = title

        tvConfirm.setOnClickListener {
            mOnConfirmClickListener?.invoke()
            dismiss()
        }

        tvCancel.setOnClickListener {
            mOnCancelClickListener?.invoke()
            dismiss()
        }
    }

    fun setOnConfirmClickListener(l: (() -> Unit)?): MakeSureDialog {
        mOnConfirmClickListener = l
        return this
    }

    fun setOnCancelClickListener(l: (() -> Unit)?): MakeSureDialog {
        mOnCancelClickListener = l
        return this
    }

    /**
     * The cap is 65% of screen width; for example, a 1080 px screen gives 702 px.
     */
    override fun getMaxWidth() = (0.65f * ScreenUtil.getScreenWidthPixels(context)).toInt()

    override fun getImplLayoutId() = R.layout.dialog_make_sure
}
