/*
 * A centered XPopup dialog that shows a prompt text with two tappable link ranges, plus cancel and
 * agree buttons. Each button dismisses the popup before calling the callback the caller passed in.
 * The two ClickableSpan fields draw their ranges in blue with an underline. One opens
 * ServeClauseActivity and the other opens PrivacyPolicyActivity, both through the popup's context.
 */
package com.landario.zuogongjiao.app.ui.splash.dialog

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
import com.landario.zuogongjiao.app.ui.splash.activity.PrivacyPolicyActivity
import com.landario.zuogongjiao.app.ui.splash.activity.ServeClauseActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私协议
 */
class PrivacyDialog(
    context: Context,
    val cancel: () -> Unit,
    val agree: () -> Unit,
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val contentText: TextView = findViewById(R.id.tv_content)
        val cancelText = findViewById<View>(R.id.tv_cancel)
        cancelText.setOnSingleClickListener {
            dismiss()
            cancel()
        }
        val agreeText = findViewById<View>(R.id.tv_agree)
        agreeText.setOnSingleClickListener {
            dismiss()
            agree()
        }
        val string = context.resources.getString(R.string.app_warm_prompt)
        val spannableString = SpannableString(string)
        // The spans cover characters 48 to 51 and 56 to 59 of app_warm_prompt, with the end index
        // exclusive. The string must be at least 60 characters long or setSpan throws, and any
        // change to the text must move these offsets with it.
        spannableString.setSpan(clickableOne, 48, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickableTwo, 56, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans only look like links and never receive taps.
        contentText.movementMethod = LinkMovementMethod.getInstance()
        contentText.text = spannableString
        // A fully transparent highlight hides the tint shown while a link is pressed.
        contentText.highlightColor = Color.parseColor("#00000000")
    }


    private var clickableOne = object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(context, ServeClauseActivity::class.java)
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#0089FF")
            ds.isUnderlineText = true
        }
    }
    private var clickableTwo = object : ClickableSpan() {
        override fun onClick(view: View) {
            context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
        }

        // Unlike clickableOne, this skips super.updateDrawState, so it only sets the color and
        // underline on the paint.
        override fun updateDrawState(paint: TextPaint) {
            paint.color = Color.parseColor("#0089FF")
            paint.isUnderlineText = true
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

}
