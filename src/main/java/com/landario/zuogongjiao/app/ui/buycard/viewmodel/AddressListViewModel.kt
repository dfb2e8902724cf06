/*
 * Loads the current user's addresses into observable LiveData and deletes an address by id, with
 * each request run through requestFlow's request, success and error blocks. After each reload,
 * getAddressList checks mSelectAddress against the new list and sets it to null when no entry
 * matches.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.base.SysConsts
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.buycard.bean.AddressListBean.AddressDTO

class AddressListViewModel: BaseViewModel(){

    /**
     * After each reload this is set to the list entry with the same id, or null if none is found.
     */
    var mSelectAddress : AddressDTO ?= null

    var mAddressList = MutableLiveData<List<AddressDTO>>()

    fun getAddressList() {
        requestFlow(
            {
                val map = hashMapOf<String, Any>()
                map["user_id"] = SysConsts.getUserId()
                getApiService().getAddressList(map.toRequestBody())
            },
            {
                val addressData = it.result

                // Setting value on LiveData notifies active observers at once, so they may still
                // read the old mSelectAddress.
                mAddressList.value = addressData

                if (addressData.isEmpty()){
                    mSelectAddress = null
                }else {
                    // Keep the selection only if the address is still in the list
                    if (mSelectAddress != null) {
                        // find returns null when no entry has the same id. For example, a selected
                        // id "7" against list ids "3" and "5" clears the selection.
                        mSelectAddress = addressData.find { m -> m.id == mSelectAddress!!.id }
                    }
                }

            },
            {
                it.printStackTrace()
            }
        )
    }

    /**
     * Leaves mAddressList and mSelectAddress unchanged, so both stay stale until getAddressList
     * runs again.
     */
    fun deleteAddress(id : String, success: (String) -> Unit, failed : () -> Unit){
        requestFlow(
            {
                val map = hashMapOf<String, Any>()
                map["id"] = id
                getApiService().deleteAddress(map.toRequestBody())
            },
            {
                success.invoke(it)

            },
            {
                // failed gets no error details; the exception is only printed.
                failed.invoke()
                it.printStackTrace()
            }
        )
    }
}
