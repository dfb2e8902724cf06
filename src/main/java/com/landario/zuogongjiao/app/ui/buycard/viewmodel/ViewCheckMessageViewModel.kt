/*
 * Fetches the check message for a verify id and passes the resulting ViewCheckMessageBean to
 * success, or calls failed when the request errors.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.buycard.bean.ViewCheckMessageBean

class ViewCheckMessageViewModel:BaseViewModel() {

    fun viewCheckMessage(verifyId:String,success:(ViewCheckMessageBean)->Unit,failed:()->Unit){
        requestFlow({
            val body=
                hashMapOf<String,Any>().apply {
                    // The key is snake_case verify_id, unlike the camelCase keys in the refund
                    // body.
                    put("verify_id",verifyId)
                }.toRequestBody()
            apiService.viewCheckMessage(body)
        },{
            // A null result is dropped without any callback, so the caller hears from neither
            // success nor failed.
            if(it!=null)
                success(it)
        },{failed();it.printStackTrace()},true)

    }

}
