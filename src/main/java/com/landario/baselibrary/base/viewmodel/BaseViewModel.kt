package com.landario.baselibrary.base.viewmodel

import androidx.lifecycle.ViewModel
import com.landario.baselibrary.callback.livedata.event.EventLiveData

/**
 * ViewModel base: the request functions in baselibrary.ext post the loading dialog's show and
 * dismiss through loadingChange, and screens observe them.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框
        val showDialog by lazy { EventLiveData<String>() }

        //隐藏
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
