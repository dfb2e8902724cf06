/*
 * Loads one page of ride-code consumption records for a chosen year and month and publishes the
 * result through record. The city (selected first, then located) and the user id come from MMKV,
 * and the call stops early if either is missing. Paging comes from page and pageSize. Success
 * posts the bean, and failure posts null.
 */
package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.ui.code.model.RecordBean
import com.landario.zuogongjiao.app.util.MMKVUtil
import okhttp3.FormBody

/**
 * 我的行程
 */
class TravelRecordHistoryViewModel : BaseViewModel() {

    //消费记录
    val record = MutableLiveData<RecordBean>()

    /**
     * page and pageSize are read when the form is built, so callers set page before calling.
     */
    var page = 1
    var pageSize = 10
    var totalPage = 3

    var mSelectYear: String = ""
    var mSelectMonth: String = ""

    /**
     * 查询乘车码消费记录
     */
    fun queryConsumerRecords(
        year: String,
        month: String
    ) {
        // A stored selected city wins over the located city; with neither, the empty string stops
        // the call below.
        val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode ?: ""
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        // This returns before year and month are saved and leaves record unchanged, so observers
        // get no update.
        if (cityCode.isEmpty() || userId.isEmpty()) return
        mSelectYear = year
        mSelectMonth = month
        val body = FormBody.Builder().apply {
            add("cityCode", cityCode)
            add("userId", userId)
            add("year", year)
            add("month", month)
            add("page", page.toString())
            add("pageSize", pageSize.toString())
        }.build()
        requestFlow({
            apiService.queryConsumerRecords(body)
        }, success = {
            record.value = it
        }, error = {
            record.value = null
        })
    }
}
