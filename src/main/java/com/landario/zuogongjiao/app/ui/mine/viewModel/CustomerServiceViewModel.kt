/*
 * Fetches a customer-service phone number for the selected city and publishes it through tel. A
 * null result or a failed request shows the same toast and leaves tel unchanged.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.util.MMKVUtil

class CustomerServiceViewModel : BaseViewModel() {

    val tel by lazy { MutableLiveData<String>() }

    fun queryTel() {
        requestFlow({
            val map = mutableMapOf<String, Any>().apply {
                // Sends an empty city code when no city is selected; unlike the verify-code
                // request, the located city is not consulted.
                this["cityCode"] =
                    MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                        ?: ""
            }
            getApiService().service(map)
        }, {
            if (it != null) tel.value = it
            else {
                Toaster.show("客服电话获取失败")
            }
        }, {
            Toaster.show("客服电话获取失败")
        })
    }
}
