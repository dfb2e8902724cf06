/*
 * Handles IC card loss actions against the API. cancelIcCardLoss reports true or false through
 * mCancelResult. getIcLossDetail passes the fetched detail straight to the caller's callback
 * instead. The two calls share no state and can run in any order.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossDetailBean

class IcCardLossDetailViewModel : BaseViewModel() {

    /**
     * Holds no value until the first cancel finishes, then true on success or false on failure.
     */
    var mCancelResult: MutableLiveData<Boolean> = MutableLiveData()
    fun cancelIcCardLoss(id: Long) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["id"] = id
            getApiService()
                .cancelIcCardLoss(requestBodyCreate(map))
        }, {
            // 取消挂失成功
            mCancelResult.value = true
        }, {
            // 取消挂失失败
            mCancelResult.value = false
            it.printStackTrace()
        })
    }

    fun getIcLossDetail(id: String, callback: (detail: IcCardLossDetailBean) -> Unit) {
        requestFlow({
            val map: HashMap<String, Any> = HashMap()
            // The id is sent as a String here, but cancelIcCardLoss sends a Long.
            map["id"] = id
            getApiService()
                .getIcCardLossDetail(requestBodyCreate(map))
        }, {
            callback(it)
        }, {
            // On failure the callback is never invoked, so the caller gets no result.
            it.printStackTrace()
        })
    }
}
