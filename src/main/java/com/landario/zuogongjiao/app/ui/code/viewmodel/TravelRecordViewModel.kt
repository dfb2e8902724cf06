package com.landario.zuogongjiao.app.ui.code.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.apiService
import com.landario.zuogongjiao.app.sanlian.SortUtils
import com.landario.zuogongjiao.app.ui.code.model.sanlian.SanLianRecordBean
import com.landario.zuogongjiao.app.util.DateUtils
import com.landario.zuogongjiao.app.util.MMKVUtil
import com.landario.zuogongjiao.app.util.StringUtils

/**
 * 三联乘车记录
 */
class TravelRecordViewModel : BaseViewModel() {
    private val TAG: String = "TravelRecordViewModel"

    //消费记录
    val record = MutableLiveData<SanLianRecordBean>()

    var page = 1
    var pageSize = 10
    var totalPage = 3

    var mSelectYear = ""
    var mSelectMonth = ""

    /**
     * 查询乘车码消费记录
     */
    fun queryConsumerRecords(
            year: String,
            month: String
    ) {
        val cityCode = MMKVUtil.decodeSelectCity("SELECT_CITY")?.cityCode
                ?: MMKVUtil.decodeLocationCity("LOCATION_CITY")?.cityCode
                ?: ""
        val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
        if (cityCode.isEmpty() || userId.isEmpty()) return

        requestFlowNoCheck({
            // This is in seconds, not milliseconds. The same timeStamp and nonce go into both
            // params and the signature, so they must not be regenerated between the two.
            val timeStamp = (System.currentTimeMillis() / 1000).toString()
            val nonce = StringUtils.randomString(length = 10)

            val params = HashMap<String?, Any>()
            params.put("appType", "OP")
            params.put("appId", "YOUR_APP_ID")
            params.put("signType", "MD5")
            params.put("signVersion", "1.0")
            params.put("timeStamp", timeStamp)
            params.put("url", "ws://riding-api.example:41886/riding/query/getRidingRecordList")
            params.put("nonce", nonce)

            val dataMap = HashMap<String?, Any>()
            dataMap.put("merchantCode", "1304")
            dataMap.put(
                    "startDate",
                    "${if (month.length > 1) "$year-" else "$year-0"}$month-01"
            )
            // The last day needs no padding because every month has at least 28 days.
            dataMap.put(
                    "endDate",
                    "${if (month.length > 1) "$year-" else "$year-0"}$month-${
                        DateUtils.getMonthLastDay(
                                year.toInt(),
                                month.toInt()
                        )
                    }"
            )
            // This reads the user again and shadows the userId checked above.
            val userId = MMKVUtil.decodeUser("user")?.userId ?: ""
            dataMap.put("userId", userId)

            val pageMap = HashMap<String?, Any>()
            pageMap.put("pageIndex", page)
            pageMap.put("pageSize", pageSize)
            dataMap.put("page", pageMap)

            params.put("data", dataMap)

            // The signature covers only the JSON of dataMap, not the outer params, so every change
            // to dataMap must happen before this line.
            val jsonParams = Gson().toJson(dataMap)
            // This URL must stay identical to the "url" entry in params.
            params.put(
                    "signature",
                    SortUtils.sort(jsonParams, nonce, timeStamp, "ws://riding-api.example:41886/riding/query/getRidingRecordList")
            )

            apiService.getRidingRecordList(params.toRequestBody())
            apiService.getRidingRecordList(requestBodyCreate(params))
        }, success = {
            if (it.data != null) {
                record.value = it.data
            } else {
                record.value = null
            }
        }, error = {
            LogUtils.dTag(TAG, it.message)
            record.value = null
        })
    }
}
