/*
 * Backs a coupon screen by sending requests built from small maps, through requestFlow or
 * requestFlowRaw, and handling each reply in callbacks. Three of the four requests send
 * SysConsts.userId, so it must be set before they are called. Results go to shared state
 * (SysConsts.isUseCoupon and mCouponList) or to a caller callback, and every error callback only
 * prints the stack trace.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean

class CouponListViewModel : BaseViewModel() {
    /**
     * Receives the list set by queryCouponList.
     */
    val mCouponList = MutableLiveData<List<QueryCouponListBean>>()
    /**
     * Sets the global flag true only when the reply's isUseCoupon is the string "1"; any other
     * value sets it false.
     */
    fun getCouponStatus() {
        requestFlow({
            getApiService().getCouponStatus(hashMapOf<String, Any>("userId" to SysConsts.userId).toRequestBody())
        }, success = {
            SysConsts.isUseCoupon = it.isUseCoupon == "1"
        }, error = {
            it.printStackTrace()
        })
    }

    fun queryCouponList() {
        requestFlow({
            getApiService().getCouponList(hashMapOf<String, Any>("userId" to SysConsts.userId).toRequestBody())
        }, success = {
            // A missing list is published as an empty one
            it.ifNull({
                mCouponList.value = it
            },
                {
                    mCouponList.value = listOf()
                })
        }, error = {
            it.printStackTrace()
        })
    }

    /**
     * The reply is ignored, so callers get no signal that it worked.
     */
    fun priorityUse(id: String) {
        requestFlow({
            getApiService().priorityUse(hashMapOf<String, Any>("userId" to SysConsts.userId, "id" to id).toRequestBody())
        }, success = {}, error = {
            it.printStackTrace()
        })
    }

    fun getProductStatus(id: String, success: () -> Unit) {
        // Uses the raw variant so the reply's status and msg can be read here: the callback runs
        // only for status 200, and any other status shows msg as a toast.
        requestFlowRaw({
            getApiService().getProductStatus(hashMapOf<String, Any>("productId" to id).toRequestBody())
        }, success = {
            if (it.status == 200) {
                success()
            } else Toaster.show(it.msg)
        }, error = {
            it.printStackTrace()
        })
    }
}
