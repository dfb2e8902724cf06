/*
 * Fetches the current user's riding trace for one day and passes it to a callback supplied by the
 * caller, rather than storing it in LiveData.
 */
package com.landario.zuogongjiao.app.ui.green.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.RiddingTrace

class GreenRideTraceViewModel : BaseViewModel() {

    fun getRiddingTraceByDate(date: String, success : (List<RiddingTrace>) -> Unit) {
        requestFlow({
            getApiService().getRiddingTrackByDate(hashMapOf<String, Any>().apply {
                put("userId", SysConsts.getUserId())
                // The date string is sent unchanged as currentDay, so callers must already have it
                // in the format the server accepts.
                put("currentDay", date)
            }.toRequestBody())
        }, {
            success.invoke(it)
        }, {
            it.printStackTrace()
        })
    }

}
