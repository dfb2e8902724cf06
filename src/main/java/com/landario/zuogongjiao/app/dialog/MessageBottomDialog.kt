/*
 * Bottom sheet with one text field: pressing Enter sends the field's text to send, exactly as
 * typed and possibly empty, and then dismisses the sheet.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.KeyEvent
import android.widget.EditText
import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.BottomPopupView

class MessageBottomDialog(
    context: Context,
    val send: (String) -> Unit,
) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val et = findViewById<EditText>(R.id.et_search)
        et.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
                send(et.text.toString())
                dismiss()
                true
            } else {
                false
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sessage
    }

}
