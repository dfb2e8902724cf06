/*
 * Centered popup that shows the seat status layout and closes itself when the close icon is
 * tapped.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.widget.ImageView

import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.CenterPopupView

class SeatStatusDialog(context: Context): CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_seat_satus
    }
}
