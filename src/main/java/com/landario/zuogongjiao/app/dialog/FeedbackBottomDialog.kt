/*
 * Bottom sheet that lists feedback tags in a RecyclerView, lets the user pick one, and passes the
 * pick to ok when the OK button is tapped. The adapter holds the selection: onCreate sets the
 * initial tag from selectTag, and each item tap replaces it.
 */
package com.landario.zuogongjiao.app.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.setOnSingleClickListener
import com.landario.zuogongjiao.app.ui.mine.adapter.FeedbackBottomAdapter
import com.landario.zuogongjiao.app.ui.mine.model.FeedbackTag
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部反馈弹窗
 */
class FeedbackBottomDialog(context: Context,
                           val list: ArrayList<FeedbackTag>,
                           private val selectTag: FeedbackTag?,
                           private val ok: (FeedbackTag) -> Unit) : BottomPopupView(context) {

    private val adapterTag = FeedbackBottomAdapter()

    private val TAG = "FeedbackBottomDialog"

    override fun onCreate() {
        super.onCreate()
        val tvOk = findViewById<View>(R.id.tv_ok)
        tvOk.setOnSingleClickListener {
            // If nothing is selected, ok is skipped but the popup still closes.
            adapterTag.selectItem?.let {
                ok.invoke(it)
            }
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv).adapter = adapterTag
        // The preselected tag is applied before the list is loaded into the adapter.
        selectTag?.let {
            adapterTag.setSelect(it)
        }
        LogUtils.dTag(TAG,"问题数量:${list.size}")
        adapterTag.setNewInstance(list)
        LogUtils.dTag(TAG,list.firstOrNull())
        adapterTag.setOnItemClickListener { adapter, _, i ->
            val item = adapter.getItem(i)
            // The cast throws if the adapter holds anything other than a FeedbackTag.
            adapterTag.setSelect(item as FeedbackTag)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feedback_bottom
    }
}
