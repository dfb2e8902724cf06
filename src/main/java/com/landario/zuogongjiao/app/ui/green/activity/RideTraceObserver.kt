/*
 * Process-wide registry that fans trace updates out to every registered callback in registration
 * order.
 */
package com.landario.zuogongjiao.app.ui.green.activity

import com.amap.api.maps.model.LatLng

object RideTraceObserver {
    private val mOnRideTraceUpdateListeners: MutableList<OnRideTraceCallback> = arrayListOf()

    fun addOnRideTraceUpdateListener(l: OnRideTraceCallback) {
        mOnRideTraceUpdateListeners.add(l)
    }

    fun removeOnRideTraceUpdateListener(l: OnRideTraceCallback) {
        // The object keeps strong references for the life of the process, so callers should
        // unregister.
        mOnRideTraceUpdateListeners.remove(l)
    }

    interface OnRideTraceCallback {
        fun onUpdate(list: MutableList<LatLng>, distance: Int)
    }

    fun updateTraceDate(list: MutableList<LatLng>, distance: Int) {
        // Each listener receives the same list instance.
        mOnRideTraceUpdateListeners.forEach {
            it.onUpdate(list, distance)
        }
    }
}
