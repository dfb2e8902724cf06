/*
 * Loads the current user's walking record list and exposes it as LiveData, the same way the riding
 * record view model does apart from its endpoint and element type.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.WalkRecordBean

class WalkRecordListViewModel: BaseViewModel() {

    val mWalkRecordList = MutableLiveData<List<WalkRecordBean>>()

    fun queryWalkRecordList() {
        requestFlow({
            getApiService().getWalkRecord(
                hashMapOf<String, Any>().apply {
                    put("userId", SysConsts.getUserId())
                }.toRequestBody()
            )
        }, {
            // Each successful response replaces the whole list, and setting value must happen on
            // the main thread.
            mWalkRecordList.value = it
        }, {
            it.printStackTrace()
        })
    }

}
