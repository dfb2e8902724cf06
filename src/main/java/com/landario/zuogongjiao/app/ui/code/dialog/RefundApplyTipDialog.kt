/*
 * Shows a centred popup whose tip text contains a clickable link and offers a close icon and an
 * agree button. The link opens RefundRequestFormActivity with busNum, then closes the popup
 * without calling either callback. The close icon closes the popup and then calls cancel. The
 * agree button closes it and then calls agree.
 */
package com.landario.zuogongjiao.app.ui.code.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.code.activity.RefundRequestFormActivity
import com.lxj.xpopup.core.CenterPopupView

class RefundApplyTipDialog(
    context: Context,
    val busNum: String,
    val cancel: () -> Unit,
    val agree: () -> Unit
) : CenterPopupView(context) {

    /**
     * The form is started from the popup's own context, with busNum under the "busNum" extra, and
     * dismiss follows so the tip does not stay behind the form.
     */
    private var clickableOne: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, RefundRequestFormActivity::class.java)
            intent.putExtra("busNum", busNum)
            context.startActivity(intent)
            dismiss()
        }

        // super applies the default link styling first; the colour and no-underline settings then
        // override it.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#2DC1F8")
            ds.isUnderlineText = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val ivClose = findViewById<View>(R.id.iv_close)
        // dismiss runs before the callback in both handlers, so the callback runs while the popup
        // is already closing.
        ivClose.setOnSingleClickListener {
            dismiss()
            cancel.invoke()
        }
        val tvAgree = findViewById<View>(R.id.tv_agree)
        tvAgree.setOnSingleClickListener {
            dismiss()
            agree.invoke()
        }
        // The setSpan end index 36 is exclusive, so characters 29 to 35 are clickable; the string
        // resource needs at least 36 characters or setSpan throws.
        val spannableString = SpannableString(context.resources.getString(R.string.tv_refund_apply_correlation_tip))
        /* 29-36为可点击的文字 */
        spannableString.setSpan(clickableOne, 29, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, touches never reach the ClickableSpan and the link text does
        // nothing.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = spannableString
        // A fully transparent highlight removes the tint drawn behind the link while it is
        // pressed.
        tvContent.highlightColor = Color.parseColor("#00000000")
    }

    override fun getImplLayoutId() = R.layout.dialog_refund_apply_tip
}
