/*
 * Loads data for the "mine" screen: an advert picked by city code and a column list, each
 * published through LiveData for the screen to observe, plus a report call whose result is
 * ignored. City codes are read from MMKV storage, and each failure path sets its LiveData to null.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.request
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.home.model.ADBean
import com.landario.zuogongjiao.app.ui.home.model.ADType
import com.landario.zuogongjiao.app.ui.home.model.ColumnBean
import com.landario.zuogongjiao.app.ui.login.model.UserBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class MineViewModel: BaseViewModel() {

    var userBean: UserBean? = null
    var phoneType = true

    val middleAD = MutableLiveData<ADBean?>()
    val column = MutableLiveData<ArrayList<ColumnBean>?>()
    fun getAdvertInfo(){
        val map = hashMapOf<String, Any>()
        // The selected city takes priority, then the location city; the code is empty when neither
        // is stored.
        val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode?:""
        // Without a city code the advert is cleared and no request is made.
        if(cityCode.isEmpty()){
            middleAD.value = null
            return
        }
        map["cityCode"] = cityCode
        map["type"] = ADType.MINE.type

        request(
            { getApiService().getAdvertInfo(map) },
            { middleAD.value = it },
            { middleAD.value = null
                it.printStackTrace() }
        )
    }

    fun pushReport(id: Long,type:String){
        requestFlow({
            val map = hashMapOf<String, Any>()
            map["adId"] = id
            map["type"] = type
            getApiService().pushReport(map)
        },{ },
            {
            it.printStackTrace()
        })
    }

    fun queryColumnList(){
        requestFlow({
            val map = hashMapOf<String, Any?>()
            // There is no fallback to the location city, so an empty code is sent when no city is
            // selected.
            val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode?:""
            map["city_code"] = cityCode
            map["column_location"] = "2"
            getApiService().queryColumnList(requestBodyCreate(this,map))
        }, {
            // Only the first entry's column_list is used, and a null or empty result clears
            // column.
            if(!it.isNullOrEmpty()) column.value = it[0].column_list else column.value = null
            "$it".loge("栏目数据")
        }, {
            column.value = null
            "${it.message}".loge()
        })
    }
}
