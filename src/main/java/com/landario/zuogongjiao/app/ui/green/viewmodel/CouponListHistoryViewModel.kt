/*
 * Loads the current user's coupon history from the server in two separate requests, one for used
 * coupons and one for expired ones, and puts each result into its own LiveData for the UI to
 * observe. Both requests send the same map keyed by the user id and differ only in the stat code,
 * so they share no state and can run in any order.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.green.bean.QueryCouponListBean

class CouponListHistoryViewModel: BaseViewModel(){
    val status = MutableLiveData<Int>()

    val mCouponListUsed = MutableLiveData<List<QueryCouponListBean>>()
    /**
     * Filled only by queryCouponListOut; the second ifNull branch writes an empty list so
     * observers still get a value.
     */
    val mCouponListOutOfTime = MutableLiveData<List<QueryCouponListBean>>()

    //查询历史优惠卷
    fun queryCouponList() {
        requestFlow(
            {
                val args = HashMap<String, Any?>().apply {
                    this["userId"] = SysConsts.userId
                    // The same endpoint returns different histories depending on stat: 1 gives
                    // used coupons and 2 gives expired ones.
                    this["stat"] = 1 //1查询已使用的优惠卷
                }
                // On failure the exception is only printed and the LiveData is left unchanged, so
                // observers keep their previous list.
                apiService.getCouponHistoryList(args.toRequestBody())
            },
            success = {
                it.ifNull(
                    { mCouponListUsed.value = it},
                    { mCouponListUsed.value = emptyList()}
                )
            },
            error = {
                it.printStackTrace()
            }
        )
    }

    //查询历史优惠卷
    fun queryCouponListOut() {
        requestFlow(
            {
                val args = HashMap<String, Any?>().apply {
                    this["userId"] = SysConsts.userId
                    this["stat"] = 2 //1查询已使用的优惠卷 2:已过期
                }
                apiService.getCouponHistoryList(args.toRequestBody())
            },
            success = {
                it.ifNull(
                    { mCouponListOutOfTime.value= it},
                    { mCouponListOutOfTime.value = emptyList()}
                )
            },
            error = {
                it.printStackTrace()
            }
        )
    }

}
