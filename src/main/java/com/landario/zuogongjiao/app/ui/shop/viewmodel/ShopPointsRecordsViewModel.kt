/*
 * Fetches a user's points summary, a page of points records and an integration total from the API,
 * and publishes each result through its own LiveData for observers. pointsListDetail builds its
 * request from the mutable type, page and integralModel fields, so callers set them before calling
 * it. The user id is read when each request body is built, so it always reflects the current
 * login.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.baselibrary.ext.view.ifNull
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.green.bean.QueryTotalIntegrationInfoCountBean
import com.landario.zuogongjiao.app.ui.shop.model.PointsCountBean
import com.landario.zuogongjiao.app.ui.shop.model.Record
import com.landario.zuogongjiao.app.ui.shop.model.ShopPointsRecordsBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class ShopPointsRecordsViewModel : BaseViewModel() {
    /**
     * Sent as optType in the records request; it starts at 3 until a caller changes it.
     */
    var type = 3
    /**
     * Sent unchanged; nothing here advances it, so callers must move it for paging.
     */
    var page = 1
    val count = MutableLiveData<PointsCountBean>()
    val data = MutableLiveData<List<Record>>()
    var integralModel: Int=1

    /**
     * 积分记录统计
     */
    fun pointsCount() {
        requestFlow({
            getApiService().pointsCount(
                requestBodyCreate {
                    // An empty string is sent when no user is stored or its userId is null.
                    this["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                }

            )
        }, {
            count.value = it
        }, error = {
        })
    }

    /**
     * 积分记录详情
     */
    fun pointsListDetail() {
        requestFlow({
            getApiService().pointsListDetail(
                requestBodyCreate {
                    this["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                    this["optType"] = type
                    this["page"] = page
                    // Page size is fixed at 10 records.
                    this["pageSize"] = 10
                    this["integralModel"] = integralModel
                }

            )
        }, {
            // This replaces the previous list rather than appending to it, and sets null when the
            // response or its records is null.
            data.value = it?.records
        }, error = {
        })
    }


    /**
     * 用户界面请求积分
     */
    val mTotalIntegrationCount = MutableLiveData<QueryTotalIntegrationInfoCountBean>()

    fun queryTotalIntegral() {
        requestFlowRaw({
            getApiService().queryTotalIntegrationInfoCount(
                requestBodyCreate {
                    // This id comes from SysConsts, unlike the stored user read by the other two
                    // requests.
                    this["userId"] = SysConsts.getUserId()//用户id
                }

            )
        }, {
            it.ifNull({
                mTotalIntegrationCount.value = it
            }) {
            }
        }, error = {
            it.printStackTrace()
        })
    }



}
