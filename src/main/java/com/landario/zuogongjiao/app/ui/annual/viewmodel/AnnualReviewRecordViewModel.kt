/*
 * Fetches the current user's IC card records and passes them to caller callbacks.
 * getIcCardRecordList sends only SysConsts.userId in the body, and requestFlow hands the parsed
 * list to success or an error to failed.
 */
package com.landario.zuogongjiao.app.ui.annual.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardRecordListBean

class AnnualReviewRecordViewModel : BaseViewModel() {

    fun getIcCardRecordList(
        success: (List<GetIcCardRecordListBean>) -> Unit,
        failed: () -> Unit
    ) {

        requestFlow({
            val params = HashMap<String, Any>()
            // The user id is read when the request runs, so it has to be set before this call.
            params["userId"] = SysConsts.userId
            getApiService().getIcCardRecordList(requestBodyCreate(params))
        }, {
            success(it)
        }, {
            // No error detail reaches the caller; the exception is only printed.
            failed()
            it.printStackTrace()
        })
    }
}
