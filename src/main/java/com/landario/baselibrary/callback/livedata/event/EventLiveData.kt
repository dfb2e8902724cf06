package com.landario.baselibrary.callback.livedata.event

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * Event holder for type T; all behaviour is inherited from UnPeekLiveData.
 */
class EventLiveData<T> : UnPeekLiveData<T>() {
    init {
        UnPeekLiveData.Builder<T>().setAllowNullValue(true)
    }

    /** Observes for the activity's lifetime; like observe, a late observer gets no earlier value. */
    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observe(activity, observer)
    }
}
