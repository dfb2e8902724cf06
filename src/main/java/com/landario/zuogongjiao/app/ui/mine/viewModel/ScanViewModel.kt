/*
 * Fetches a CodeData record from the API service, either by URL or by station code, and publishes
 * it through one shared LiveData. Both methods pass requestFlowNoCheck a request lambda, a success
 * handler and an error handler. Observers receive null whenever the response reports failure or
 * the request errors.
 */
package com.landario.zuogongjiao.app.ui.mine.viewModel

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.loge
import com.landario.baselibrary.ext.requestFlowNoCheck
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.mine.model.CodeData

class ScanViewModel : BaseViewModel() {

    /**
     * Both request methods write here, so whichever request finishes last sets the value.
     */
    val data: MutableLiveData<CodeData> = MutableLiveData()


    @Deprecated("不用了")
    fun getCodeDate(url : String){
        requestFlowNoCheck(
            {
                getApiService().getCodeDate(url)
            }, {
                "success".loge()
                // The success flag is checked here. On failure, observers get null and the
                // server's msg is shown as a toast.
                if(it.success){
                    data.value  = it.responseData
                }else{
                    data.value = null
                    Toaster.show(it.msg)
                }
            }, {
                data.value = null
                "error".loge()
            }
        )
    }

    fun getCodeDateTwo(stationCode:String){
        requestFlowNoCheck(
            {
                getApiService().getCodeTwo(stationCode)
            },{
                "success".loge()
                if(it.success){
                    data.value  = it.responseData
                }else{
                    data.value = null
                    Toaster.show(it.msg)
                }
            },{
                data.value = null
                "error".loge()
            }
        )
    }

}
