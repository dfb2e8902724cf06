/*
 * Shows a two-tab message list: choosing a tab sets viewModel.tabIndex and reloads the list, and
 * the messageListData observer replaces the adapter's data. Tapping a row picks a detail screen by
 * msgType. The read-all action calls getReadAll when a stored user exists and opens login
 * otherwise. A true readAllState reloads the list, sets the app-wide allRead flag and shows a
 * toast. The list also reloads whenever the main activity reports that the message tab has
 * resumed.
 */
package com.landario.zuogongjiao.app.ui.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.baselibrary.base.fragment.BaseDbFragment
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.util.putExtras
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.EventViewModel
import com.landario.zuogongjiao.app.base.getAppViewModel
import com.landario.zuogongjiao.app.content.MainActivityStateEvent
import com.landario.zuogongjiao.app.content.UserEvent
import com.landario.zuogongjiao.app.databinding.FragmentMessageBinding
import com.landario.zuogongjiao.app.ext.init
import com.landario.zuogongjiao.app.ext.whiteStatusBarStyle
import com.landario.zuogongjiao.app.ui.login.activity.LoginActivity
import com.landario.zuogongjiao.app.ui.message.MessageAdapter
import com.landario.zuogongjiao.app.ui.message.activity.AnnouncementDetailsActivity
import com.landario.zuogongjiao.app.ui.message.activity.FeedbackDetailsActivity
import com.landario.zuogongjiao.app.ui.message.model.MessageListBean
import com.landario.zuogongjiao.app.ui.message.viewmodel.MessageViewModel
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

/**
 * 描述: 消息
 */

class MessageFragment: BaseDbFragment<FragmentMessageBinding>() {

    private val viewModel: MessageViewModel by viewModels()
    private val adapter = MessageAdapter()
    /**
     * viewModels() scopes this to the fragment, so it is a different instance from any
     * EventViewModel owned by the activity.
     */
    private val mEventViewModel: EventViewModel by viewModels()

    override fun dismissLoading() {
    }

    override fun layoutId(): Int = R.layout.fragment_message

    override fun lazyLoadData() {

    }

    override fun showLoading(message: String) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.fragment = this
        mDatabind.tabLayout.init(mutableListOf("平台消息", "服务通知"))
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab is matched by its label text, so this string must equal the first label
                // passed to init; every other tab maps to index 1.
                if (tab.text.toString() == "平台消息") {
                    viewModel.tabIndex = 0
                    viewModel.getMessageList()
                } else {
                    viewModel.tabIndex = 1
                    viewModel.getMessageList()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        initRv()
    }
    private fun initRv() {
        mDatabind.rv.adapter = adapter
        adapter.setEmptyView(R.layout.rv_empty_view)

        adapter.setOnItemClickListener { adapter, view, position ->
            val messageListBean = adapter.getItem(position) as MessageListBean
            // The event fires only when msgType is non-null and readState equals 1. msgType 1
            // sends APP_SYS_NOTICE, 3 sends APP_SCAN_USER_NOTICE, and other types send nothing.
            // Navigation below runs in every case.
            if (messageListBean.msgType != null) {
                if (messageListBean.readState != null) {
                    val readState = messageListBean.readState
                    if (readState != null && readState == 1) {
                        if (messageListBean.msgType == 1) {
                            mEventViewModel.userEvent(UserEvent.APP_SYS_NOTICE.type)
                        }
                        if (messageListBean.msgType == 3) {
                            mEventViewModel.userEvent(UserEvent.APP_SCAN_USER_NOTICE.type)
                        }
                    }
                }
            }
            when(messageListBean.msgType) {
                // For example, msgType 4 with id 12 starts the announcement screen with extras
                // "12" and "4", both as strings.
                1, 3, 4, 5, 8 -> {
                    val id = messageListBean.id
                    // activity?.let skips navigation when the fragment is no longer attached.
                    activity?.let {
                        it.startActivity(Intent(it, AnnouncementDetailsActivity::class.java).putExtras(
                            "id" to messageListBean.id.toString(),
                            "type" to messageListBean.msgType.toString()))
                    }
                }
                // Feedback messages pass only the id. Types not listed, and a null msgType, open
                // nothing.
                2 -> {
                    val id = messageListBean.id
                    activity?.let {
                        it.startActivity(Intent(it, FeedbackDetailsActivity::class.java).putExtras(
                            "id" to messageListBean.id.toString()
                        ))
                    }
                }
            }
        }
    }

    override fun createObserver() {
        viewModel.messageListData.observe(this) {
            // toMutableList gives the adapter a new list of its own; a null result is passed
            // through as null.
            adapter.setNewInstance(it?.toMutableList())
        }
        viewModel.readAllState.observe(this) {
            if (it != null) {
                // Only true acts here; false and null are ignored.
                if (it) {
                    viewModel.getMessageList()
                    getAppViewModel().run {
                        allRead.value = true
                    }
                    Toaster.show("已将所有消息已读")
                }
            }
        }

        // 主页切换到消息页时刷新列表
        LiveEventBus.get<MainActivityStateEvent>("MAIN_ACTIVITY_STATE").observe(this){
            // The event must be non-null and resumed, and its type must be the message tab; other
            // tabs' resumes are ignored.
            if (it!=null&&it.isResume&&it.type == HomeBottomTabView.MESSAGE) {
                "MessageFragment== $it".loge("主页状态")
                onRefresh()
                // The status bar style is applied again on every return to this tab.
                whiteStatusBarStyle(mDatabind.viewRoot)
            }
        }
    }

    /**
     * Reloads with whatever tabIndex the last tab selection set.
     */
    private fun onRefresh() {
        viewModel.getMessageList()
    }

    fun read(view: View) {
        // A user stored under the "user" key counts as logged in; without one, read-all opens the
        // login screen instead.
        if (MMKVUtil.decodeUser("user") != null) {
            viewModel.getReadAll()
        } else {
            activity?.let {
                it.startActivity(Intent(it, LoginActivity::class.java).putExtras())
            }
        }
    }
}
