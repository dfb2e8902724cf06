/*
 * Fetches the IC card recharge records for SysConsts.userId and posts the returned list to
 * recordList for the screen to observe.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.GetIcCardRechargeRecordListBean

class RechargeRecordViewModel : BaseViewModel() {
    /**
     * The failure path leaves this untouched, so observers keep any earlier list and get no update
     * for a failed request.
     */
    var recordList: MutableLiveData<ArrayList<GetIcCardRechargeRecordListBean>> = MutableLiveData()
    fun getICCardRechargeRecordList() {
        requestFlow({
            val map = HashMap<String, Any>()
            map["userId"] = SysConsts.userId
            getApiService()
                .getIcCardRechargeRecordList(requestBodyCreate(map))
        }, {
            recordList.value = it
        }, {
            it.printStackTrace()
        })
    }
}
