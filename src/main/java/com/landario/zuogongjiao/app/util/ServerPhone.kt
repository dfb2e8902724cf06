/*
 * Returns the customer-service phone number: the cached value if it is not empty, otherwise the
 * number listed for the user's city in the bundled city_code JSON, where the city is the manually
 * selected one or else the located one.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.landario.zuogongjiao.app.R
import com.landario.zuogongjiao.app.bean.CityCodeBean
import com.landario.zuogongjiao.app.common.utils.TxtReaderUtils
import java.io.InputStream

/**
 *    desc   :客服电话
 */

object ServerPhone {

    fun getServerPhone(context: Context): String? {
        // A non-empty cached number is returned at once, so the JSON is read only when the cache
        // is empty.
        var phone = MMKVUtil.decodeString("SERVER_PHONE")
        if (!TextUtils.isEmpty(phone)) {
            return phone
        }
        try {
            val inputStream: InputStream = context.resources.openRawResource(R.raw.city_code)
            val json = TxtReaderUtils.getString(inputStream)
            val entity = Gson().fromJson<CityCodeBean>(json, CityCodeBean::class.java)
            val list = entity.model
            val selectCityBean = MMKVUtil.decodeSelectCity("SELECT_CITY")
            var cityName: String? = selectCityBean?.cityName
            //如果手动选择的地市为空，则根据定位
            if (cityName == null) {
                // With neither a selected nor a located city, cityName ends up empty and no lookup
                // happens.
                val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
                cityName = if (locationCity != null) {
                    locationCity.cityName
                } else {
                    ""
                }
            }
            if (!TextUtils.isEmpty(cityName)) {
                val size = list.size
                for (i in 0 until size) {
                    // Names must match exactly and the first match wins; with no match the value
                    // read from the cache at the start is returned.
                    if (cityName == list[i].cityname) {
                        phone = list[i].serverphone
                        return phone
                    }
                }
                return phone
            }
        } catch (e: Exception) {
            // Any failure reading or parsing the resource is printed and the cached value is
            // returned.
            e.printStackTrace()
        }
        return phone
    }
}
