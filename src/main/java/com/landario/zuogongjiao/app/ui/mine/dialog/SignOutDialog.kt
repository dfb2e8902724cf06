/*
 * Centred popup asking the user to confirm account deletion, with the stored phone number and
 * busNum in its text; agree closes it and then calls agree, while cancel only closes it.
 */
package com.landario.zuogongjiao.app.ui.mine.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.lxj.xpopup.core.CenterPopupView

class SignOutDialog(context: Context, private val busNum: String, val agree: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_out
    }

    override fun onCreate() {
        super.onCreate()
        // If decodeUser gives null or phoneNo is null, the string template prints the word null.
        findViewById<TextView>(R.id.tv_content_one).text = "确认注销账号手机号${MMKVUtil.decodeUser("user")?.phoneNo}、卡号${busNum}将在7天内处理你的申请并删除账号信息"
        findViewById<View>(R.id.tv_cancel).setOnSingleClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_agree).setOnSingleClickListener {
            dismiss()
            agree()
        }
    }
}
