/*
 * Offers a bottom sheet for choosing a new head image from the album or the camera. Cancel only
 * dismisses.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.lxj.xpopup.core.BottomPopupView

class AmendUseHeadBottomDialog(
    context: Context,
    private val photo:()->Unit, //相册
    private val shoot:()->Unit //拍照
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_amend_user_head
    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_cancel).setOnSingleClickListener {
            dismiss()
        }
        // Here dismiss runs before the callback. That is the reverse of the other dialogs, so the
        // sheet is already closing when photo or shoot opens the next screen.
        findViewById<View>(R.id.tv_photo).setOnSingleClickListener {
            dismiss()
            photo.invoke()
        }
        findViewById<View>(R.id.tv_shoot).setOnSingleClickListener {
            dismiss()
            shoot.invoke()
        }
    }

}
