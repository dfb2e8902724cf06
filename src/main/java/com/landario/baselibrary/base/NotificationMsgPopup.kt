package com.landario.baselibrary.base

import android.content.Context
import android.widget.TextView
import com.landario.baselibrary.R
import com.lxj.xpopup.core.PositionPopupView

/**
 * Top-positioned XPopup whose layout shows content in its tv text view.
 */
class NotificationMsgPopup constructor(context: Context, var content: String = "") : PositionPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_notification_msg
    }

    override fun onCreate() {
        super.onCreate()
        // content is copied only here, so changing it after creation does not update the shown
        // text.
        findViewById<TextView>(R.id.tv)?.text = content
    }
}
