/*
 * Backs an address add and edit screen: it posts new addresses, builds edit requests from the held
 * mAddress plus the chosen region codes, and loads region lists by parent code. Every call runs
 * through requestFlow and reports back only through the caller's callbacks.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean
import com.landario.zuogongjiao.app.ui.buycard.bean.ReginBean

class AddAddressViewModel : BaseViewModel() {

    /**
     * Must be set before editAddress runs, or the !! inside its request block throws.
     */
    var mAddress: AddressListBean.AddressDTO? = null

    var mArea = ""
    /**
     * These region codes start empty and are sent unchanged as province, city and district unless
     * the caller assigns them first.
     */
    var mProvinceCode = ""
    var mCityCode = ""
    var mDistrictCode = ""

    /**
     * The map is sent as given, without changes.
     */
    fun addAddress(
        map: HashMap<String, Any?>,
        success: (String) -> Unit,
        failed: () -> Unit,
    ) {
        requestFlow(
            { getApiService().addAddress(map.toRequestBody()) },
            success = {
                success(it)
            }, error = {
                failed()
                it.printStackTrace()
            },
        )
    }


    fun editAddress(success: (Any?) -> Unit, failed: () -> Unit) {
        requestFlow({
            // With area "A" and get_address "B", the request sends "AB".
            val area = mAddress!!.area ?: ""
            val map = HashMap<String, Any?>()
            map["id"] = mAddress!!.id
            map["receiver"] = mAddress!!.receiver
            map["phone_no"] = mAddress!!.phone_no
            map["area"] = mAddress!!.area ?: ""
            // The full address is sent with the area prefixed
            map["get_address"] = "$area${mAddress!!.get_address}"
            map["is_default"] = mAddress!!.is_default ?: false
            map["user_id"] = SysConsts.userId
            map["province"] = mProvinceCode
            map["city"] = mCityCode
            map["district"] = mDistrictCode
            return@requestFlow getApiService().editCardAddress(map.toRequestBody())
        }, success = {
            success(it)
        }, error = {
            failed()
            it.printStackTrace()
        })
    }


    /**
     * On error, callBack gets an empty list, so callers cannot tell a failure from an empty
     * result.
     */
    fun getRegin(
        parentCode: String = "0000",
        callBack: (List<ReginBean>) -> Unit,
    ) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["parentCode"] = parentCode
            getApiService().getReginList(map)
        }, success = {
            callBack(it)
        }, error = {
            callBack(emptyList())
        })
    }
}
