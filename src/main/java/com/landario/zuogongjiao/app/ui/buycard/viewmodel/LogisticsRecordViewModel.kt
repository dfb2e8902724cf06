/*
 * Fetches logistics for an IC card order by id and passes the parsed record to success. A null
 * body calls neither callback, and errors call failed after printing the stack trace.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.buycard.bean.GetOrderLogisticsBean

class LogisticsRecordViewModel : BaseViewModel() {
    fun getIcOrderLogistics(id:String,success:(GetOrderLogisticsBean)->Unit,failed:()->Unit){
        requestFlow({
            apiService.getIcCardOrderLogistics (HashMap<String, Any>().apply {
                put("id",id)
            }.toRequestBody())
        },{
            it ?.let {
                success(it)
            }
        },{
            failed()
            it.printStackTrace()
        })
    }

}
