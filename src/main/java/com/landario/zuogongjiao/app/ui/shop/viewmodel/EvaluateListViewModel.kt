/*
 * Loads one page of comments for a product and publishes the returned list through data.
 * getCommentList sends product_id, the current page and a fixed page size of 10. Request failures
 * are silently ignored.
 */
package com.landario.zuogongjiao.app.ui.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.ext.requestFlow
import com.landario.zuogongjiao.app.ext.requestBodyCreate
import com.landario.zuogongjiao.app.net.getApiService
import com.landario.zuogongjiao.app.ui.shop.model.EvaluateListBean

class EvaluateListViewModel : BaseViewModel() {
    var type = 0
    /**
     * Starts at 1 and is never advanced here, so callers must raise it before calling
     * getCommentList to load later pages.
     */
    var page=1
    val data=MutableLiveData<List<EvaluateListBean>>()
    fun getCommentList(productId: String) {
        requestFlow({
            val map = HashMap<String, Any>()
            map["product_id"] = productId
            map["page"] = page
            map["pageSize"] = 10
            getApiService().getCommentList(requestBodyCreate(map))},
            {
                // Replaces the whole list with the current page instead of appending to it, and
                // posts null when the response or its list is null.
                data.value=it?.list
            },
            {}
        )
    }

}
