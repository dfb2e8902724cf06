/*
 * Keeps the user's home, company and other commute addresses in three LiveData holders and keeps
 * them in step with the server through add, edit, delete and query calls. getAddress also gives
 * place-search suggestions as a Flow. Every network method and the search first work out a city
 * code. The cached location city is the default. When appViewModel.selectCityNeedLocationLatLag is
 * false, the cached selected city takes its place. setSettingAddressType must be called before
 * setAddress, editAddress or deleteAddress, because settingAddressType decides both the request's
 * type field and which holder the result goes to.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.BaseApplication
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.base.appViewModel
import com.landario.zuogongjiao.app.content.AddressSettingType
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.sdklibrary.gaode.MapSearchPoiUtils
import com.landario.zuogongjiao.sdklibrary.gaode.SearchPoiBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn

/**
 * Holds shared state only as settingAddressType and the three address holders, and reports every
 * outcome to the user through Toaster messages.
 */
class CommuteViewModel : BaseViewModel() {

    //当前在进行哪种类型
    private var settingAddressType = AddressSettingType.HOME
    /**
     * Null means no address is known for this slot, either after a delete, after a failed query,
     * or before any data has arrived.
     */
    private val homeAddress = MutableLiveData<SearchPoiBean?>()
    private val companyAddress = MutableLiveData<SearchPoiBean?>()
    private val otherAddress = MutableLiveData<SearchPoiBean?>()

    /**
     * The getters below return the MutableLiveData objects themselves, so observers get live
     * updates and callers could also write to them.
     */
    fun getSettingAddressType() = settingAddressType

    fun setSettingAddressType(type: AddressSettingType) {
        settingAddressType = type
    }

    fun getHomeAddress() = homeAddress

    fun getCompanyAddress() = companyAddress

    fun getOtherAddress() = otherAddress


    /**
     * Emits at most one suggestion list, then completes. flowOn(IO) moves the upstream
     * callbackFlow and debounce onto the IO dispatcher. The final catch swallows any upstream
     * error, so a failed search ends the flow without emitting anything.
     */
    fun getAddress(keyword: String): Flow<List<SearchPoiBean>> =
        callbackFlow<List<SearchPoiBean>> {
            //为了获取输入提示位置数据 这样写了 定位监听得到的数据 和 用户选择的数据
            var city = ""
            var cityCode = ""
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (locationCity != null) {
                city = locationCity.cityName
                cityCode = locationCity.cityCode
            }
            val selectCityNeedUpdateLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
            // The !! throws a NullPointerException when the shared LiveData has no value yet. The
            // same check appears in every method below.
            if (!selectCityNeedUpdateLocationLatLag!!) {
                //如果 不需要再使用定位数据 就从缓存中获取
                val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (selectCity != null) {
                    city = selectCity.cityName
                    cityCode = selectCity.cityCode
                }
            }
            MapSearchPoiUtils().apply {
                // The callback sends the result list and then closes the channel, so one search
                // result finishes the flow.
                searchPoi(keyword, city, cityCode, BaseApplication.instance, 60) {
                    trySend(it)
                    close()
                }
            }
            // callbackFlow requires awaitClose. It suspends until the callback closes the channel
            // or the collector cancels, and without it the builder would throw
            // IllegalStateException on return.
            awaitClose { }
        }
            .debounce(300) //flowOn 改变了flow流 的上下文，执行flow代码块 的线程是IO线程 但是，flowOn作用的是它 上游的flow，注意写flow链式调用的位置
            .flowOn(Dispatchers.IO)
            .catch { }

    /**
     * Creates the address for the current settingAddressType. On success, passes 1 to
     * setAddressState so the "add" wording is shown.
     */
    fun setAddress(addressBean: SearchPoiBean) {
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        val selectCityNeedUpdateLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
        if (!selectCityNeedUpdateLocationLatLag!!) {
            //如果 不需要再使用定位数据 就从缓存中获取
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        // The first lambda builds and sends the request, the second handles the server result, and
        // the third handles a thrown error.
        requestFlowNoCheck({
            val jsonObject = hashMapOf<String, Any?>()
            val currentUser = MMKVUtil.decodeUser("user")
            // If no user is cached, an empty userId is sent rather than skipping the request.
            val uid = currentUser?.userId ?: ""
            jsonObject["userId"] = uid
            jsonObject["type"] = settingAddressType.type
            // Both locationName and address take addressBean.address.
            jsonObject["locationName"] = addressBean.address
            jsonObject["address"] = addressBean.address
            jsonObject["longitude"] = addressBean.longitude
            jsonObject["latitude"] = addressBean.latitude
            jsonObject["cityCode"] = cityCode
            val body = requestBodyCreate(jsonObject)
            apiService.setAddress(body)
        }, {
            if (!it.success) {
                Toaster.show(it.errMsg)
                return@requestFlowNoCheck
            }
            val responseData = it.responseData
            // A success response with no data is treated as a failure, and the holders stay
            // unchanged.
            if (responseData == null) {
                Toaster.show("设置失败")
                return@requestFlowNoCheck
            }
            //处理对应类型设置完成的显示问题
            setAddressState(responseData, 1)

        }, {
            Toaster.show("设置失败")
        })
    }

    /**
     * Same request body as setAddress, but it calls the edit endpoint and passes 0 so the
     * "setting" wording is shown.
     */
    fun editAddress(addressBean: SearchPoiBean) {
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        val selectCityNeedUpdateLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
        if (!selectCityNeedUpdateLocationLatLag!!) {
            //如果 不需要再使用定位数据 就从缓存中获取
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        requestFlowNoCheck({
            val jsonObject = hashMapOf<String, Any?>()
            val currentUser = MMKVUtil.decodeUser("user")
            val uid = currentUser?.userId ?: ""
            jsonObject["userId"] = uid
            jsonObject["type"] = settingAddressType.type
            jsonObject["locationName"] = addressBean.address
            jsonObject["address"] = addressBean.address
            jsonObject["longitude"] = addressBean.longitude
            jsonObject["latitude"] = addressBean.latitude
            jsonObject["cityCode"] = cityCode
            val body = requestBodyCreate(jsonObject)
            apiService.editAddress(body)
        }, {
            if (!it.success) {
                Toaster.show(it.errMsg)
                return@requestFlowNoCheck
            }
            val responseData = it.responseData
            if (responseData == null) {
                Toaster.show("修改失败")
                return@requestFlowNoCheck
            }
            //处理对应类型修改完成的显示问题
            setAddressState(responseData, 0)

        }, {
            Toaster.show("修改失败")
        })
    }

    /**
     * type 0 selects the edit string resource and any other value selects the add string. The
     * toast is that string followed by "成功". The slot is chosen from settingAddressType, not from
     * the type in addressBean. Example: with COMPANY set, editAddress leads to
     * tv_add_company_setting_address and companyAddress receives the response.
     */
    private fun setAddressState(addressBean: SearchPoiBean, type: Int) {
        when (settingAddressType) {
            AddressSettingType.HOME -> {
                val str = if (type == 0)
                    BaseApplication.instance.getString(R.string.tv_add_home_setting_address)
                else BaseApplication.instance.getString(R.string.tv_add_home_address)
                Toaster.show("${str}成功")
                homeAddress.value = addressBean
            }

            AddressSettingType.COMPANY -> {
                val str = if (type == 0)
                    BaseApplication.instance.getString(R.string.tv_add_company_setting_address)
                else BaseApplication.instance.getString(R.string.tv_add_company_address)
                Toaster.show("${str}成功")
                companyAddress.value = addressBean
            }

            AddressSettingType.OTHER -> {
                val str = if (type == 0)
                    BaseApplication.instance.getString(R.string.tv_add_other_setting_address)
                else BaseApplication.instance.getString(R.string.tv_add_other_address)
                Toaster.show("${str}成功")
                otherAddress.value = addressBean
            }

        }
    }

    /*
     * 删除地址
     * */
    fun deleteAddress(id: String) {
        // Deletes by server id and sends the parameters as a plain map rather than a JSON request
        // body.
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        val selectCityNeedUpdateLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
        if (!selectCityNeedUpdateLocationLatLag!!) {
            //如果 不需要再使用定位数据 就从缓存中获取
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        requestFlowNoCheck({
            val jsonObject = hashMapOf<String, Any>()
            jsonObject["id"] = id
            jsonObject["cityCode"] = cityCode
            apiService.deleteAddress(jsonObject)
        }, {
            // On success it does not read responseData. It only clears the holder matching the
            // current settingAddressType, so the type must match the deleted record.
            if (!it.success) {
                Toaster.show(it.errMsg)
                return@requestFlowNoCheck
            }
            //处理对应类型删除完成的显示问题
            when (settingAddressType) {
                AddressSettingType.HOME -> {
                    homeAddress.value = null
                }

                AddressSettingType.COMPANY -> {
                    companyAddress.value = null
                }

                AddressSettingType.OTHER -> {
                    otherAddress.value = null
                }
            }

        }, {
            // Besides the toast, the error's stack trace is printed.
            Toaster.show("删除失败,请重试")
            it.printStackTrace()
        })
    }


    /**
     * 查询地址信息
     * */
    fun queryAddress() {
        // Loads all saved addresses for the user and city, then routes each entry to a holder by
        // its type field.
        var cityCode = ""
        val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
        if (locationCity != null) {
            cityCode = locationCity.cityCode
        }
        val selectCityNeedUpdateLocationLatLag = appViewModel.selectCityNeedLocationLatLag.value
        if (!selectCityNeedUpdateLocationLatLag!!) {
            //如果 不需要再使用定位数据 就从缓存中获取
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            if (selectCity != null) {
                cityCode = selectCity.cityCode
            }
        }
        requestFlowNoCheck({
            val map = hashMapOf<String, Any>()
            val currentUser = MMKVUtil.decodeUser("user")
            val uid = currentUser?.userId ?: ""
            map["userId"] = uid
            map["cityCode"] = cityCode
            apiService.queryAddress(map)
        }, {
            if (!it.success) {
                Toaster.show(it.errMsg)
                return@requestFlowNoCheck
            }
            val dataList = it.responseData
            // A null list changes nothing. Holders whose type is missing from the list keep their
            // previous value. An unknown type is ignored. If two entries share a type, the later
            // one wins.
            dataList?.forEach { data ->
                val type = data.type
                if (type == AddressSettingType.HOME.type) {
                    homeAddress.value = data
                } else if (type == AddressSettingType.COMPANY.type) {
                    companyAddress.value = data
                } else if (type == AddressSettingType.OTHER.type) {
                    otherAddress.value = data
                }
            }

        }, {
            // A thrown error clears all three slots. A failed response, by contrast, only shows
            // its message and leaves them as they were.
            homeAddress.value = null
            companyAddress.value = null
            otherAddress.value = null
        })
    }

}
