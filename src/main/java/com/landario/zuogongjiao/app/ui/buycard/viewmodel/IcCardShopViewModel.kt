/*
 * Loads the IC card shop's product list and card type list, each as a single request for page 1
 * with a page size of 100, so nothing past the first hundred entries is fetched. Products go back
 * to the caller through callbacks, while card types are published to mTypeList for observers.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowRaw
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.GetICProductListBean
import com.landario.zuogongjiao.app.ui.card.bean.IcCardTypeListBean

class IcCardShopViewModel : BaseViewModel() {

    /**
     * Replaced as a whole on each successful getIcCardTypeList; it keeps its last value when a
     * request fails.
     */
    var mTypeList = MutableLiveData<List<IcCardTypeListBean.DataBean>>()

    //商品列表
    fun getICProductList(
        typeId: String? = null,
        isShowLoading: Boolean = false,
        success: (result: GetICProductListBean) -> Unit,
        failed: () -> Unit
    ){
        // A null result calls neither success nor failed, so a caller waiting on either callback
        // gets no reply in that case.
        requestFlow(
            isShowDialog = isShowLoading,
            block = {
                val map = HashMap<String, Any>()
                map["page"] = 1
                map["pageSize"] = 100
                typeId?.let {
                    // Added only when typeId is given; with null the request carries just the page
                    // and pageSize fields.
                    map["product_type_id"] = it
                }

                getApiService().getICProductList(map.toRequestBody())
            },
            success = {
                it?.let { success.invoke(it) }
            },
            error = {
                failed.invoke()
                it.printStackTrace()
            }
        )
    }

    /**
     * 批量查询已注册IC卡类型信息列表
     */
    fun getIcCardTypeList(){
        // Unlike getICProductList, the map goes to the service as it is rather than as a request
        // body, and the response's data is assigned to mTypeList unchanged.
        requestFlowRaw(
            block = {
                val map = HashMap<String, Any>()
                map["page"] = 1
                map["pageSize"] = 100
                getApiService().getIcCardTypeList2(map)
            },
            success = {
                mTypeList.value = it.data
            },
            // failures are ignored
            error = {
            }
        )
    }
}
