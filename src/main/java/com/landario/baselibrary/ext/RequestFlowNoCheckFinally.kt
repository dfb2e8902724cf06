/*
 * Hides the loading dialog by posting false to dismissDialog, but only when isShowDialog is true.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel

internal suspend fun requestFlowNoCheckFinally(isShowDialog: Boolean, model: BaseViewModel) {
    //判断是否显示请求加载框
    if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
}
