package com.landario.zuogongjiao.app.ui.main

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.widget.home.HomeBottomTabView

/**
 * The main screen's state, shared with its tab fragments (activity scope): the selected tab, the
 * unread-message dot and the assistant switch.
 */
class MainViewModel : BaseViewModel() {

    /** 0 home, 1 life, 2 message, 3 mine, 4 scan: the tab last selected. */
    var tabIndex = 0
        private set

    @JvmName("selectTabIndex")
    fun setTabIndex(index: Int) {
        tabIndex = index
    }

    var currentFragment: HomeBottomTabView.HomeTabType? = null

    /** True while the user has unread messages. */
    val hasRead = MutableLiveData<Boolean?>()

    fun getMessageReadState() {
        if (SysConsts.userId.isEmpty()) return
        requestFlow({
            getApiService().countUnRead(hashMapOf<String, Any>("userId" to SysConsts.userId).toRequestBody())
        }, {
            hasRead.value = it > 0
        }, {
            it.printStackTrace()
        })
    }

    /** Calls enabled only when the server has the assistant switched on. */
    fun agentIsEnable(enabled: (Boolean) -> Unit) {
        requestFlowNoCheck({
            getApiService().agentIsEnable(hashMapOf())
        }, {
            if (it.model?.isEnable == "1") enabled(true)
        }, {
            it.printStackTrace()
        })
    }

    /** 取消卡券用户优先使用权 */
    fun cancelPriorityUse() {
        if (SysConsts.userId.isEmpty()) return
        requestFlow({
            getApiService().cancelPriorityUse(hashMapOf<String, Any>("userId" to SysConsts.userId).toRequestBody())
        }, {
        }, {
            it.printStackTrace()
        })
    }
}
