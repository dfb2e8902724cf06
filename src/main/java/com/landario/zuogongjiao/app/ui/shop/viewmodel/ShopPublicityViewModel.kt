/*
 * Loads a merchant's details into bean and creates an order into order, both through the app's API
 * service with request bodies built from a map. queryMerchantByParam sends the merchant and id
 * plus coordinates read from MMKV. createOrder sends the stored user's id with the product id.
 * Observers of the two LiveData fields receive the results, while shop is only held here for
 * callers.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.home.model.ShopDetailBean
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.util.MMKVUtil

class ShopPublicityViewModel : BaseViewModel() {
    val bean = MutableLiveData<ShopDetailBean>()
    val order = MutableLiveData<CreateOrderBean>()
    var shop: ProductDetails? = null

    fun queryMerchantByParam(merchant: String, id: String = "") {
        requestFlow({
            val map = HashMap<String, Any>()
            map["merchant"] = merchant
            map["id"] = id
            val selectCity = MMKVUtil.decodeSelectCity("SELECT_CITY")
            // lon and lat are sent only when a city is stored; with neither city, the request
            // carries just merchant and id.
            if (selectCity != null) {
                map["lon"] = selectCity.longitude
                map["lat"] = selectCity.latitude
            }
            // The located city's coordinates override the selected city's
            val locationCity = MMKVUtil.decodeLocationCity("LOCATION_CITY")
            if (locationCity != null) {
                map["lon"] = locationCity.longitude
                map["lat"] = locationCity.latitude
            }
            getApiService().queryMerchantByParam(requestBodyCreate(map))
        }, {
            // A null result leaves bean unchanged, so observers keep the last merchant.
            if (it != null) bean.value = it
        }, {
            // On failure bean is set to null, so observers must handle a missing value.
            bean.value = null
            it.printStackTrace()
        })
    }

    fun createOrder(productId: String) {
        requestFlowNoCheck({
            val map = HashMap<String, Any>()
            map["userId"] = MMKVUtil.decodeUser("user")?.userId?:""
            map["productId"] = productId
            getApiService().createOrder(requestBodyCreate(map))
        }, {
            // requestFlowNoCheck hands over the whole response, so success is checked here; on
            // failure the server's msg is toasted and order is not set.
            if (it.success) {
                order.value = it.data
                // order is published even when having is true; the toast only warns alongside it.
                if (order.value != null && order.value!!.having) Toaster.show("存在未支付的订单!")
            } else {
                Toaster.show(it.msg)
            }
        }, {

        })
    }
}
