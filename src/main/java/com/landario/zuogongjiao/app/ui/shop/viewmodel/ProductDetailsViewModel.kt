/*
 * Loads a points product's details and creates an order for it, exposing each result through its
 * own LiveData. getProductDetails sends the id, the user id and optional coordinates through
 * requestFlow, then sets data. createOrder uses requestFlowNoCheck, so its callback reads the
 * success flag and message as well as the payload.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.CreateOrderBean
import com.landario.zuogongjiao.app.ui.shop.model.ProductDetails
import com.landario.zuogongjiao.app.util.MMKVUtil

class ProductDetailsViewModel : BaseViewModel() {

    val data = MutableLiveData<ProductDetails>()
    val order = MutableLiveData<CreateOrderBean>()

    /**
     * 获取积分产品详情信息
     */
    fun getProductDetails(id: String) {
        requestFlow(
            {

                val map = HashMap<String, Any>()
                map["id"] = id
                // This takes the user id from SysConsts, whereas createOrder reads it from the
                // stored user.
                map["userId"] = SysConsts.userId

                // The location city overrides the selected city, and with neither stored, lon and
                // lat are omitted.
                val city = MMKVUtil.decodeSelectCity("SELECT_CITY")
                if (city != null) {
                    map["lon"] = city.longitude
                    map["lat"] = city.latitude
                }

                // the location city, when known, overrides the selected city
                val cityLoc = MMKVUtil.decodeLocationCity("LOCATION_CITY")

                if (cityLoc != null) {
                    map["lon"] = cityLoc.longitude
                    map["lat"] = cityLoc.latitude
                }

                getApiService().pointsProductDetail(requestBodyCreate(this,map))

            }, {
                data.value = it
            }, {

            }
        )
    }

    /**
    创建订单
     */
    fun createOrder(productId: String) {
        requestFlowNoCheck(
            {
                val map = HashMap<String, Any>()
                // With no stored user, an empty string is sent instead.
                map["userId"] = MMKVUtil.decodeUser("user")?.userId ?: ""
                map["productId"] = productId

                getApiService().createOrder(requestBodyCreate(this,map))

            }, {
                // order is set before the checks, so observers get the payload even when success
                // is false.
                order.value =it.data
                if (order.value?.having == true){
                    Toaster.show("存在未支付的订单!")
                }

                if (!it.success){
                    Toaster.show(it.msg)

                }

            }, {

            }
        )
    }



}
