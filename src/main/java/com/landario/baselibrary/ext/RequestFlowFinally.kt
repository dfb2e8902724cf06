/*
 * Posts false to the model's dismissDialog when isShowDialog is true; otherwise it does nothing.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel

internal suspend fun requestFlowFinally(
    isShowDialog: Boolean,
    model: BaseViewModel
) {
    //判断是否显示请求加载框
    if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
}
