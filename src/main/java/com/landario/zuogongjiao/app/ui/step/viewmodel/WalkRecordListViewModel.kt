/*
 * Fetches the current user's walking records and exposes them as LiveData, using the same request
 * pattern as the riding record list.
 */
package com.landario.zuogongjiao.app.ui.step.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.WalkRecordBean

class WalkRecordListViewModel : BaseViewModel() {

    /**
     * Holds no value until the first successful query; later successes overwrite it.
     */
    val mWalkRecordList: MutableLiveData<List<WalkRecordBean>> = MutableLiveData()

    fun queryWalkRecordList() {
        requestFlow(
            {
                val map = HashMap<String, Any>()
                // Only the user id is sent with the request.
                map["userId"] = SysConsts.userId
                getApiService().getWalkRecord(map.toRequestBody())
            },
            { mWalkRecordList.value = it },
            {
                // Errors only reach the stack trace, leaving mWalkRecordList unchanged.
                it.printStackTrace()
            }
        )
    }



}
