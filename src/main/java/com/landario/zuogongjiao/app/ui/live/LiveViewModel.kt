/*
 * Loads column settings for the selected city from the API and publishes them through a LiveData.
 * Observers get the list on a non-empty result, and null on an empty result or on any request
 * failure.
 */
package com.landario.zuogongjiao.app.ui.live

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.home.model.ColumnListBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class LiveViewModel : BaseViewModel() {

    private val column = MutableLiveData<ArrayList<ColumnListBean>>()

    fun getColumn(): MutableLiveData<ArrayList<ColumnListBean>> {
        return column
    }

    /**
     * 查询栏目设置
     */
    fun queryColumnList() {
        requestFlow({
            val params = HashMap<String, String>()
            // Falls back to an empty city code when no city has been selected.
            params["city_code"] = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: ""
            params["column_location"] = "3"
            getApiService().queryColumnList(requestBodyCreate(params))
        }, {
            // Empty and null results are both posted as null, so observers need only a null check.
            if (!it.isNullOrEmpty()) {
                getColumn().value = it
            } else {
                getColumn().value = null
            }
            it.toString().loge("栏目数据")
        }, {
            getColumn().value = null
            it.message.toString().loge()
        })
    }
}
