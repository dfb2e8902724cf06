/*
 * Holds the state for preparing an IC card purchase: the product detail, chosen address and
 * delivery type are set by the caller, and the shipping fee arrives in a LiveData. Each request
 * method builds a string-keyed map, sends it through requestFlow as a request body, and passes the
 * result to a callback or to that LiveData. mDetail must be set before any call except
 * getAddressList, and mDeliveryType before createOrder, because both are dereferenced with !!.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.baselibrary.net.AppException
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.CreateByIcCardOrderBean
import com.landario.zuogongjiao.app.ui.buycard.bean.DeliveryTypeBean
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean

class IcCardPrepareViewModel : BaseViewModel() {

    var mDetail: GetIcProductDetailBean? = null
    var mAddress: AddressListBean.AddressDTO? = null
    var mDeliveryType: DeliveryTypeBean? = null
    val area = MutableLiveData<String>()
    /**
     * Shipping fee for the selected area; createOrder sends it as the carriage when the delivery
     * type is not "1".
     */
    val fee = MutableLiveData<Float>()

    fun getFeeByArea(area: String) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["product_id"] = mDetail!!.id
            map["area"] = area
            getApiService().getFeedByArea(map.toRequestBody())
        }, {
            // A null result and any failed request both set the fee to 0, which createOrder then
            // sends as the carriage.
            this.fee.value = it ?: 0f
        }, { this.fee.value = 0f })
    }

    fun createOrder(
        success: (bean: CreateByIcCardOrderBean) -> Unit,
        failed: (error: AppException) -> Unit
    ) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["product_id"] = mDetail!!.id
            map["user_id"] = SysConsts.userId
            map["delivery_type"] = mDeliveryType!!.delivery_type
            map["ic_card_price"] = mDetail!!.mRechargePrice
            map["product_type_id"] = mDetail!!.product_type_id
            map["product_type_name"] = mDetail!!.product_type_name
            // Delivery type "1" sends only the product's self_address; any other type sends the
            // recipient fields of mAddress, each empty when mAddress is null, plus the current
            // fee.
            if (mDeliveryType!!.delivery_type == "1") {
                map["self_address"] = mDetail!!.self_address ?: ""
            } else {
                map["recipient"] = mAddress?.receiver ?: ""
                map["recipient_phone"] = mAddress?.phone_no ?: ""
                map["get_address"] = mAddress?.get_address ?: ""
                map["area"] = mAddress?.area ?: ""
                map["carriage"] = this.fee.value ?: 0f
                map["province"] = mAddress?.province ?: ""
                map["city"] = mAddress?.city ?: ""
                map["district"] = mAddress?.district ?: ""
            }
            // verify_id is left out of the map entirely when it is empty.
            if (mDetail!!.mVerifyId.isNotEmpty()) {
                map["verify_id"] = mDetail!!.mVerifyId
            }
            getApiService().createByIcCardOrder(map.toRequestBody())
        }, { bean ->
            if (null != bean) {
                // A null result calls neither success nor failed.
                success(bean)
            }
        }, {
            failed(it)
        })
    }

    fun getDeliveryType(
        success: (list: List<DeliveryTypeBean>) -> Unit,
        failed: (error: AppException) -> Unit
    ) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["product_id"] = mDetail!!.id
            getApiService().getIcCardDeliveryType(map.toRequestBody())
        }, {
            success(it)
        }, {
            failed(it)
        })
    }

    fun getAddressList(
        success: (list: List<AddressListBean.AddressDTO>) -> Unit,
        failed: () -> Unit
    ) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["user_id"] = SysConsts.userId
            getApiService().getAddressList(map.toRequestBody())
        }, {
            success(it.result)
        }, {
            // The failed callback gets no error; the exception is only printed.
            failed()
            it.printStackTrace()
        })
    }
}
