package com.landario.baselibrary.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Event holder for type T; all behaviour is inherited from UnPeekLiveData.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {
    init {
        UnPeekLiveData.Builder<T>().setAllowNullValue(true)
    }
}
