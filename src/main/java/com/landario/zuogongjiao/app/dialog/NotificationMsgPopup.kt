/*
 * Position popup spanning the full screen width that shows content in its single text view.
 * content is copied into the view only in onCreate, so later assignments do not change a popup
 * already created.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.PositionPopupView

class NotificationMsgPopup(
    context: Context,
    var content: String = "",
) : PositionPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv).text = content
    }
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notification_msg
    }



}
