/*
 * Fetches a user's green-points and walking figures from the API service and publishes them to the
 * screens that observe this model. Each method builds a request body from a map holding only the
 * userId from SysConsts and runs it through the base library's request helpers. On success, the
 * result is either assigned to a LiveData field or handed to a callback. Failures are only
 * printed. The methods share no state beyond that userId and the LiveData fields, so callers may
 * invoke them in any order.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.CalculateGreenIntegralBean
import com.landario.zuogongjiao.app.ui.green.bean.QueryGreenDailyTaskBean
import com.landario.zuogongjiao.app.ui.green.bean.QueryTotalIntegrationInfoCountBean
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsBeanItem

class StepCountViewModel : BaseViewModel() {

    var page = 1

    val mCalculateGreenIntegral = MutableLiveData<CalculateGreenIntegralBean>()
    val mTotalIntegrationCount = MutableLiveData<QueryTotalIntegrationInfoCountBean>()
    val mDailyTask= MutableLiveData<List<QueryGreenDailyTaskBean>>()
    val list = MutableLiveData<ArrayList<ShopPointsBeanItem>>()


    fun calculateGreenIntegral() {
        requestFlow({
            getApiService().calculateGreenIntegral(requestBodyCreate(hashMapOf<String,Any>().apply {
                this["userId"] = SysConsts.userId
            }))
        },{
            // Assigning value uses LiveData.setValue, which LiveData only allows on the main
            // thread. Each assignment replaces the previous result for observers.
            mCalculateGreenIntegral.value = it
        }, {
            it.printStackTrace()
        })
    }

    fun queryTotalIntegral() {
        requestFlowRaw({
            getApiService().queryTotalIntegrationInfoCount(requestBodyCreate(hashMapOf<String,Any>().apply {
                this["userId"] = SysConsts.userId
            }))
        },{
            it.ifNull({
                mTotalIntegrationCount.value = it
            },{

            })
        }, {
            it.printStackTrace()
        })
    }

    fun queryGreenDailyTask() {
        requestFlow({
            getApiService().queryGreenDailyTask(requestBodyCreate(hashMapOf<String,Any>().apply {
                this["userId"] = SysConsts.userId
            }))
        },{
            it.ifNull({
                mDailyTask.value = it
            },{

            })
        }, {
            it.printStackTrace()
        })
    }

    /**
     * The response is not kept in any field; only its totalMeter is passed to success, so the
     * caller must act on it inside the callback.
     */
    fun getTodayTotalMeter(success:(Int)->Unit) {
        requestFlow({
            getApiService().getTodayTotalMeter(requestBodyCreate(hashMapOf<String,Any>().apply {
                this["userId"] = SysConsts.userId
            }))
        },{
            success(it.totalMeter)
        }, {
            it.printStackTrace()
        })
    }

    /**
     * The success block is empty, so callers get no confirmation that the walk time was saved.
     */
    fun saveFirstWalkTime(){
        requestFlow({
            getApiService().saveFirstWalkTime(requestBodyCreate(hashMapOf<String,Any>().apply {
                this["userId"] = SysConsts.userId
            }))
        },{

        }, {
            it.printStackTrace()
        })
    }

}
