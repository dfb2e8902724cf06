/*
 * Holds the chosen card type ID, which is 1 until changed, and the queried card info. It then
 * submits an annual-review order built from both plus the current user ID. mCardInfo must hold a
 * value before the call, because each field is read through !!.
 */
package com.landario.zuogongjiao.app.ui.annual.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.annual.model.QueryIcCardInfoBean

class SubmitAnnualReviewViewModel : BaseViewModel() {

    var mCardTypeId = 1
    val mCardInfo = MutableLiveData<QueryIcCardInfoBean>()

    fun createIcCardAnnualReviewOrder(success: (Any) -> Unit, failed: () -> Unit) {
        requestFlow({
            // expire_time  yyyy-mm-dd
            val validityDate = mCardInfo.value!!.validityDate.toCharArray().toMutableList()
            validityDate.add(4, '-')
            validityDate.add(7, '-')
            val expireTime = validityDate.joinToString("")
            val requestParams = hashMapOf(
                "user_id" to SysConsts.userId,
                "card_no" to mCardInfo.value!!.cardId,
                "id_card" to mCardInfo.value!!.idCardNo,
                "name" to mCardInfo.value!!.name,
                "type_id" to mCardTypeId,
                "expire_time" to expireTime
            )
            getApiService().createIcCardAnnualReviewOrder(requestBodyCreate(requestParams))
        }, {
            success(it)
        }, {
            failed()
            it.printStackTrace()
        }, true)
    }

}
