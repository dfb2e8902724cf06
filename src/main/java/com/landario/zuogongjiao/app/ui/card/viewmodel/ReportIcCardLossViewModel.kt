/*
 * Gathers the fields of an IC card loss report into a map, sends it to apiService as a request
 * body, and posts the reply string on result. The user id comes from SysConsts, not from the
 * caller. A failure shows a toast and prints the stack trace, and leaves result unchanged.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService

class ReportIcCardLossViewModel : BaseViewModel() {
    var result = MutableLiveData<String>()
    fun reportLoss(
        userName: String,
        phoneNo: String,
        lossTime: String,
        lossAddress: String,
        idCard: String,
        icCardNo: String,
        remark: String
    ) {
        requestFlow({
            val params = HashMap<String, Any?>();
            params["user_id"] = SysConsts.userId
            params["user_name"] = userName
            params["phone_no"] = phoneNo
            params["loss_time"] = lossTime
            params["loss_addr"] = lossAddress
            params["id_card"] = idCard
            params["ic_card_no"] = icCardNo
            params["remark"] = remark

            apiService.reportIcCardLoss(requestBodyCreate(params))
        }, {
            // A null reply is posted as an empty string, so observers still receive a value.
            result.value = it ?: ""
        }, {
            Toaster.show("提交失败!")
            it.printStackTrace()
        })
    }
}
