/*
 * Asks the server for the signed-in user's refund record and reacts only when the reply reports
 * failure, by showing its message. Nothing from a successful reply is kept in this view model.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.MMKVUtil

class RefundApplyDetailsViewModel : BaseViewModel() {



    fun getAppRefundRecord() {
        requestFlowNoCheck(
            {
                val map = hashMapOf<String, Any>()
                val user = MMKVUtil.decodeUser("user")
                // With no stored user, the id is sent as an empty string.
                map["userId"] = user?.userId ?: ""

                apiService.appRefundRecord(requestBodyCreate(map))
                          },
            {
                    if (!it.success) {
                        Toaster.show(it.msg)
                    }

            },
            {

            }
        )
    }

}
