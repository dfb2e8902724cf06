/*
 * Fetches the purchasable dates for one scheduled shift by sending its id and start month through
 * the shared request helper, then passes the returned CustomRouteDate to the success callback or,
 * on error, calls failed and prints the stack trace.
 */
package com.landario.zuogongjiao.app.ui.bus.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.bus.model.CustomRouteDate

class BuyTicketViewModel : BaseViewModel(){

    /**
     * 获取可购日期
     * scheduledShiftId 可购车班次ID
     * startMonth 起售月份
     */
    fun getCustomRouteDate(scheduledShiftId: Int,startMonth:String,success:(CustomRouteDate)->Unit,failed:()->Unit) {
        requestFlow(
            {
                // The map keys are the field names placed in the request body, so renaming them
                // changes what the API receives.
                val paramsMap:HashMap<String,Any> = HashMap<String,Any>().apply {
                    this.put("scheduledShiftId",scheduledShiftId)
                    this.put("startMonth",startMonth)
                }
                apiService.getCustomRouteDate(requestBodyCreate(paramsMap))
            },{
                success.invoke(it)
            },
            {
                // failed gets no error detail, so callers cannot tell one failure cause from
                // another.
                failed.invoke()
                it.printStackTrace()
            }
        )
    }
}
