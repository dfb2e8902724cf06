/*
 * Loads the IC card loss list for the stored user and publishes it through mCardLossList. The user
 * is read from MMKV under the key "user" on each call. Both the success and failure paths set a
 * list.
 */
package com.landario.zuogongjiao.app.ui.card.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.IcCardLossListBean
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class IcCardLossListViewModel : BaseViewModel() {

    var mCardLossList: MutableLiveData<List<IcCardLossListBean>> = MutableLiveData()

    fun getIcCardLossList() {
        requestFlowNoCheck({
            val map: HashMap<String, Any> = HashMap()
            val user: UserBean? = MMKVUtil.decodeUser("user")
            // With no stored user, an empty string is sent as user_id and the request still goes
            // out.
            map.put("user_id", user?.userId ?: "")
            getApiService()
                .getIcCardLossList(requestBodyCreate(map))
        }, {
            // A null data field becomes an empty list, so observers never receive null.
            mCardLossList.value = it.data ?: emptyList()
        }, {
            mCardLossList.value = emptyList()
            it.printStackTrace()
        })
    }
}
