/*
 * Loads cities from the API by search key and prepares them for the grouped list. It removes the
 * currently saved city, gives each city its pinyin and an uppercase initial, sorts the list with
 * PinyinComparator and publishes it through cityList.
 */
package com.landario.zuogongjiao.app.ui.citys

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.PinyinComparator
import com.landario.zuogongjiao.app.util.PinyinUtils
import java.util.Collections
import java.util.Locale

class CitySelectViewModel : BaseViewModel() {

    val cityList = MutableLiveData<ArrayList<CityBean>?>()

    /**
     * An empty data value is sent as the key for the unfiltered list, as the activity does on
     * start.
     */
    fun getCity(data: String) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["key"] = data
            getApiService().cityList(map)
        }, {
            if (it != null) {
                // Drop the currently selected city from the list
                val selectSearch =
                    MMKVUtil.decodeSelectCity("SELECT_CITY")
                // Cities are matched by cityCode, so the saved city is left out of the picker even
                // when the name differs. Only the first match is removed.
                selectSearch?.let { bean ->
                    val firstOrNull = it.firstOrNull { it.cityCode == bean.cityCode }
                    firstOrNull?.let { city ->
                        it.remove(firstOrNull)
                    }
                }

                it.forEach {
                    val pingYin = PinyinUtils.getPingYin(it.cityName)
                    it.pinyin = pingYin
                    // Example: pinyin beginning "b" gives "B". An initial outside A–Z, such as a
                    // digit, becomes "#".
                    val first = pingYin.substring(0, 1).uppercase(Locale.ROOT)
                    if (Regex("[A-Z]").matches(first)) {
                        it.firstPinYin = first
                    } else {
                        it.firstPinYin = "#"
                    }
                }
                // The sort happens after the initials are set, so the adapter's
                // compare-with-previous header logic sees cities with the same initial next to
                // each other.
                Collections.sort(it, PinyinComparator())
                cityList.value = it
            } else {
                // A null response is published as null, the same value the error callback
                // publishes.
                cityList.value = it
            }
        }, {
            cityList.value = null
        })
    }
}
