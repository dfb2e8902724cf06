/*
 * Fetches a points-shop product list, the user's points count and a status flag, and records a
 * sign-in, posting each result to LiveData for observers. Requests that need the user send the
 * stored userId, or an empty string when none is stored. A successful sign-in sets status to true,
 * stores the result in signState and then calls pointsCount so count refreshes.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.PointsCountBean
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBeanItem
import com.landario.zuogongjiao.app.util.MMKVUtil

class ShopPointsViewModel : BaseViewModel() {

    var page = 1
    val list = MutableLiveData<ArrayList<ShopPointsBeanItem>>()
    val count = MutableLiveData<PointsCountBean>()
    val status = MutableLiveData<Boolean>()
    val signState = MutableLiveData<Int>()

    fun getPointsList() {

        requestFlow({
            val map = HashMap<String, Any?>()
            // Always asks for page 1 with pageSize "10000", so the list arrives in one response.
            map["page"] = 1
            map["pageSize"] = "10000"
            val body = requestBodyCreate(map)
            getApiService().pointsProduct(body)
        }, {
            // A null response leaves list unchanged.
            it?.let {
                list.value = it.result
            }
        },{

        })
    }

    fun pointsCount() {
        requestFlow({
            val map = HashMap<String, Any?>()
            val bean = MMKVUtil.decodeUser("user")
            map["userId"] = bean?.userId ?:""
            val body = requestBodyCreate(map)
            getApiService().pointsCount(body)
        }, {
            // Unlike list, count is set even when the response is null.
            count.value = it
        },{

        })
    }

    fun queryStatus() {
        requestFlow({
            val map = HashMap<String, Any?>()
            val bean = MMKVUtil.decodeUser("user")
            map["userId"] = bean?.userId ?:""
            val body = requestBodyCreate(map)
            getApiService().getStatus(body)
        }, {
            // A null response posts null to status.
            status.value = it?.status
        },{

        })
    }

    //签到
    fun userSign() {
        requestFlow({
            val map = HashMap<String, Any?>()
            val bean = MMKVUtil.decodeUser("user")
            map["userId"] = bean?.userId ?:""
            val body = requestBodyCreate(map)
            getApiService().userSign(body)
        }, {
            // A null sign-in result changes nothing and skips the points reload.
            it?.let {
                status.value = true
                signState.value = it
                pointsCount()
            }
        }, {
            // Only sign-in shows a message on failure; the other requests ignore errors.
            Toaster.show("签到失败")
        })
    }
}
