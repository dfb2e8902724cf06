/*
 * Positioned popup that shows a title and content text, pushed down from the top by
 * actionBarHeight. Both texts are read once in onCreate, so changing content afterwards does not
 * update the text shown.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.landario.zuogongjiao.app.R
import com.lxj.xpopup.core.PositionPopupView

class PermissionDialog(
    context: Context,
    private val actionBarHeight: Int,
    val title: String,
    var content: String
): PositionPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val root = findViewById<LinearLayout>(R.id.ll_root)
        // runCatching drops any failure, such as layout params that are not MarginLayoutParams,
        // and then the layout's own margin stays.
        runCatching {
            root?.let {
                val layoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.topMargin = actionBarHeight
                it.layoutParams = layoutParams
            }
        }
        findViewById<TextView>(R.id.tvTitle)?.text = title
        findViewById<TextView>(R.id.tvContent)?.text = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission
    }

}
