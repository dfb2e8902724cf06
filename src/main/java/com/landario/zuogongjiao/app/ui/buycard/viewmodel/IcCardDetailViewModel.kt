/*
 * Fetches one IC card product's detail by id, passes it to success, and calls failed if the
 * request throws.
 */
package com.landario.zuogongjiao.app.ui.buycard.viewmodel

import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.toRequestBody
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.card.bean.GetIcProductDetailBean

class IcCardDetailViewModel : BaseViewModel(){

    /**
     * This class never assigns mDetail.
     */
    var mDetail: GetIcProductDetailBean? = null


    fun getICCardDetail(id : Long, success : (GetIcProductDetailBean)-> Unit, failed : ()-> Unit){
        requestFlow(
            {
                val map = hashMapOf<String, Any>()
                map["id"] = id
                getApiService().getICProductDetail(map.toRequestBody())
            },
            {
                // A null result reaches neither success nor failed.
                if (it != null){
                    success.invoke(it)
                }


            },
            {
                // failed runs before the trace is printed and gets no error details.
                failed.invoke()
                it.printStackTrace()
            },
            true
        )
    }
}
