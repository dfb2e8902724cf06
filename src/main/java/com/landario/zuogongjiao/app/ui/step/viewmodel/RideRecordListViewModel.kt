/*
 * Loads the current user's riding records from the API and publishes them through LiveData for the
 * screen to observe.
 */
package com.landario.zuogongjiao.app.ui.step.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.RideRecordBean

class RideRecordListViewModel : BaseViewModel() {


    /**
     * Stays empty until the first successful query; each later success replaces the whole list.
     */
    val mRideRecordList: MutableLiveData<List<RideRecordBean>> = MutableLiveData()


    fun queryRideRecordList() {
        requestFlow(
            {
                val map: HashMap<String, Any> = HashMap()
                // The request body carries only the user id, read from SysConsts when the query
                // runs.
                map["userId"] = SysConsts.userId
                getApiService().getRiddingRecordList(
                    map.toRequestBody()
                )
            },
            { mRideRecordList.value = it },
            { it.printStackTrace() }
        )
    }
}
