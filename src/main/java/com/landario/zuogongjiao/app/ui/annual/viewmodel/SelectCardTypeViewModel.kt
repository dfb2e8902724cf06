/*
 * Fetches the list of IC card types by posting an empty parameter map and passes the parsed list
 * to success. On a request error it calls failed first and then prints the stack trace.
 */
package com.landario.zuogongjiao.app.ui.annual.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.annual.model.GetIcCardTypeListBean

class SelectCardTypeViewModel: BaseViewModel() {

    fun getIcCardTypeList(success: (List<GetIcCardTypeListBean>) -> Unit, failed: () -> Unit) {
        requestFlow({
            val map: HashMap<String, Any> = hashMapOf()
            val requestBody = requestBodyCreate(map)
            getApiService().getIcCardTypeList(requestBody)
        }, {
            success(it)
        }, {
            failed()
            it.printStackTrace()
        })
    }

}
