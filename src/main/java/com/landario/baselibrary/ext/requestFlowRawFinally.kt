/*
 * Posts false to the view model's dismissDialog state, closing the dialog that requestFlowRawBody
 * shows for the same flag.
 */
package com.landario.baselibrary.ext

import com.landario.baselibrary.base.viewmodel.BaseViewModel

suspend fun requestFlowRawFinally(
    isShowDialog: Boolean,
    model: BaseViewModel
) {
    if (isShowDialog) model.loadingChange.dismissDialog.postValue(false)
}
