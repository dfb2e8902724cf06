/*
 * Shows a centered popup with an ad image that closes itself on either tap. The close icon only
 * dismisses. Tapping the image first runs the caller's onClick, then dismisses.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.loadBig
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.home.model.ADInfo
import com.lxj.xpopup.core.CenterPopupView

class AdDialog(
    context: Context,
    private val ad:ADInfo,
    val onClick:()->Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_ad

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnSingleClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_ad).run {
            // Loads the image from the ad's ad_picture field into iv_ad.
            loadBig(ad.ad_picture)
            setOnSingleClickListener {
                // onClick runs before dismiss, so the handler still runs while the popup is
                // showing.
                onClick()
                dismiss()
            }
        }
    }

}
