/*
 * Loads the recharge records of one IC card and requests a refund, each by posting a JSON body
 * built from a small map. Results go back through caller-supplied callbacks rather than LiveData.
 * Failures are only printed, so on error the callback is never invoked.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.GetIcCardRechargeRecordListBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class CardRechargeDetailViewModel : BaseViewModel() {
    /**
     * The user id comes from SysConsts here, while refund reads it from MMKV storage.
     */
    fun getICCardRechargeRecordList(id: String, success: (ArrayList<GetIcCardRechargeRecordListBean>) -> Unit) {
        requestFlow(block = {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["userId"] = SysConsts.userId
            getApiService().getIcCardRechargeRecordList(requestBodyCreate(map))
        }, success = {
            success(it)
        },error = {
            it.printStackTrace()
        })
    }
    /**
     * Sends an empty userId when no user is stored in MMKV under "user".
     */
    fun refund(id: String,success: () -> Unit) {
        requestFlowNoCheck(block = {
            val map = HashMap<String, Any>()
            map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
            map["id"] = id
            getApiService().refundForICCard(requestBodyCreate(map))
        }, success = {
            success()
        },error = {
            it.printStackTrace()
        })
    }
}
