/*
 * Shows review information for the id passed in the launching intent's "verifyId" extra. The view
 * model's success callback fills two lists from one bean: text entries in rvBase and grouped
 * pictures in rv. A loading popup opens and closes in response to the view model's loading events.
 */
package com.landario.zuogongjiao.app.ui.buycard.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.landario.baselibrary.base.activity.BaseDbActivity
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.ext.getStringExtraOrEmpty
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.buycard.adapter.ViewInputAdapter
import com.landario.zuogongjiao.app.ui.buycard.adapter.ViewPictureWrapperAdapter
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean
import com.landario.zuogongjiao.app.ui.buycard.viewmodel.ViewCheckMessageViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.landario.zuogongjiao.app.databinding.ActivityViewCheckMessageBinding

/**
 *description : 查看审核信息
 */
class ViewCheckMessageActivity : BaseDbActivity<ActivityViewCheckMessageBinding>() {

    companion object

    private val mViewModel: ViewCheckMessageViewModel by viewModels()

    override fun layoutId() = R.layout.activity_view_check_message

    override fun initView(savedInstanceState: Bundle?) {
        whiteStatusBarStyle()
        getCheckList(intent.getStringExtraOrEmpty("verifyId"))
    }

    private fun getCheckList(verifyId: String) {
        // The same bean feeds both adapters. The failure lambda does nothing, so on error both
        // lists stay unset.
        mViewModel.viewCheckMessage(verifyId, {
            initBaseAdapter(it)
            initPictureAdapter(it.pic_msg ?: listOf())
        }, {})
    }

    private fun initPictureAdapter(picList: List<Map<String, List<ViewCheckMessageBean.PicMsgDTOBean>>>) {
        // Only the first entry of each map is shown, and only when it holds more than one picture
        val list = picList.map {
            // For example, a map {"a" to [p1, p2]} becomes the pair ("a", [p1, p2]), which is kept
            // because its size of 2 is greater than 1.
            it.toList().first()
        }.filter {
            it.second.size > 1
        }
        val adapter = ViewPictureWrapperAdapter(this)
        mDatabind.rv.adapter = adapter
        adapter.setNewInstance(list.toMutableList())
    }

    private fun initBaseAdapter(checkList: ViewCheckMessageBean) {
        // When text_msg is null, the adapter gets an empty list.
        val list = checkList.text_msg?.toMutableList() ?: listOf()
        val adapter = ViewInputAdapter()
        mDatabind.rvBase.adapter = adapter
        adapter.setNewInstance(list.toMutableList())
    }

    override fun createObserver() {
        // Both observers share this reference. Each show event builds a new popup and overwrites
        // it, so dismiss closes only the most recent one.
        var dialog: LoadingPopupView? = null
        mViewModel.loadingChange.showDialog.observeInActivity(this) {
            dialog = XPopup.Builder(this).asLoading()
            dialog?.show()
        }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            dialog?.dismiss()
        }
    }

    /**
     * Loading is shown by the popup in createObserver, so this hook and dismissLoading do nothing.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }
}
