/*
 * Loads sign-out conditions and performs sign-out for the user stored under the "user" key in
 * MMKV. Each call builds a request body holding that userId and sends it to the API service
 * through requestFlow. Results go to two separate LiveData fields.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.mine.model.SignOutBean
import com.landario.zuogongjiao.app.util.MMKVUtil

class SignOutViewModel : BaseViewModel() {

    val data = MutableLiveData<SignOutBean>()
    var signOut = MutableLiveData<Boolean>()
    fun getConditions(){
        requestFlow(
            {
                requestBodyCreate {
                    // When no user is stored or it lacks a userId, an empty string is sent instead
                    // of skipping the request.
                    put("userId",MMKVUtil.decodeUser("user")?.userId?:"")
                }.let {
                    getApiService().getConditions(it)
                }
            }, {
                data.value = it
            }, {
                data.value = null
            }
        )
    }

    fun signOuta(){
        requestFlow(
            {
                requestBodyCreate {
                    put("userId",MMKVUtil.decodeUser("user")?.userId?:"")
                }.let {
                    getApiService().signOut(it)
                }
            }, {
                // Success posts true and error posts false, so observers can branch on this value
                // alone.
                signOut.value = true
            }, {
                signOut.value = false
            }
        )
    }
}
