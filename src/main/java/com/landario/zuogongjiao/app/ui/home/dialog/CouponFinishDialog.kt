/*
 * Shows a centered popup with a title and a body text; both the close and OK icons only dismiss
 * it.
 */
package com.landario.zuogongjiao.app.ui.home.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.CenterPopupView

class CouponFinishDialog(context: Context, var title: String, var content: String) :
    CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_coupon_finish

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        // A title longer than 10 characters is split once after its tenth character. A
        // 14-character title becomes 10 characters, a newline, then 4; a title of exactly 10 stays
        // on one line.
        val mTitle = if (title.length > 10) {
            val p1 = title.substring(0, 10)
            val p2 = title.substring(10, title.length)
            "${p1}\n${p2}"
        } else {
            title
        }
        tvTitle.text = mTitle
        tvContent.text = content

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.ivOK).setOnClickListener { dismiss() }
    }
}
