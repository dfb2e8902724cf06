/*
 * Shows a centered popup for an available update, filled from an UpdateBean with the version text,
 * a list of content entries and two buttons. The confirm button calls
 * LaunchAppDetailUtils.launchAppDetail but does not dismiss the popup. The other button dismisses
 * it, and it is hidden when forceToUpdate is true. Every dismissal then runs the callback
 * registered through setOnDialogDismiss.
 */
package com.landario.zuogongjiao.app.ui.main

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ext.setVisibleOrGone
import com.landario.zuogongjiao.app.util.LaunchAppDetailUtils
import com.lxj.xpopup.core.CenterPopupView

class UpdateDialog(context: Context,private val notifyBean: UpdateBean) : CenterPopupView(context) {
    private var onDialogDismiss:(()->Unit)? = null

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setOnDialogDismiss(l: () -> Unit) {
        onDialogDismiss = l
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_update
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_ok).setOnSingleClickListener {
            LaunchAppDetailUtils.launchAppDetail(context)
        }
        findViewById<View>(R.id.tv_not_ok).setOnSingleClickListener {
            dismiss()
        }
        // With forceToUpdate true, the user has no button in this layout that closes the popup.
        findViewById<View>(R.id.tv_not_ok).setVisibleOrGone(!notifyBean.forceToUpdate)
        findViewById<TextView>(R.id.tv_version).setText(notifyBean.versionId)
        findViewById<RecyclerView>(R.id.rv).apply {
            val adapter = UpdateAdapter()
            this.adapter = adapter
            adapter.setList(notifyBean.contentdescList)
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal logic, and does nothing if no callback was set.
        onDialogDismiss?.invoke()
    }
}
