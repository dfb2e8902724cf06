/*
 * Centered popup whose text carries two tappable ranges, each opening RefundRequestFormActivity
 * with the busNum extra and then closing the popup. The agree button closes the popup and runs the
 * agree callback, while cancel only closes it. Both spans are built once as fields and attached to
 * the text in onCreate.
 */
package com.landario.zuogongjiao.app.ui.code.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * 退款须知
 */
class RefundApplyDialog(
    context: Context,
    val busNum: String,
    val agree: () -> Unit
) : CenterPopupView(context) {

    private var clickableOne: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(context, RefundRequestFormActivity::class.java)
            intent.putExtra("busNum", busNum)
            context.startActivity(intent)
            dismiss()
        }

        // Calling super keeps the default link styling; the color is then overridden and the
        // underline removed.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0086FF")
            ds.isUnderlineText = false
        }
    }

    private var clickableTwo: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(context, RefundRequestFormActivity::class.java)
            intent.putExtra("busNum", busNum)
            context.startActivity(intent)
            dismiss()
        }

        override fun updateDrawState(paint: TextPaint) {
            paint.color = Color.parseColor("#0086FF")
            paint.isUnderlineText = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<TextView>(R.id.tv_content)
        findViewById<View>(R.id.tv_cancel).setOnSingleClickListener { dismiss() }
        findViewById<View>(R.id.tv_agree).setOnSingleClickListener {
            dismiss()
            agree.invoke()
        }
        val content = context.resources.getString(R.string.tv_refund_apply_content)
        val style = SpannableString(content)

        // These are fixed character offsets into the string resource, with the end exclusive, so
        // each span covers seven characters. If the resource text changes, the offsets must move
        // with it, and text shorter than 160 characters makes setSpan throw.
        style.setSpan(clickableOne, 93, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(clickableTwo, 153, 160, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes taps on the TextView to the spans' onClick handlers.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = style
        // A fully transparent highlight hides the color LinkMovementMethod would paint over a
        // tapped span.
        tvContent.highlightColor = Color.parseColor("#00000000")
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_refund_apply

}
