package com.landario.baselibrary.ext

import com.landario.baselibrary.base.fragment.BaseFragment
import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.state.ResultState

/**
 * Reads a ResultState on a screen: loading shows the screen's loading, success and error dismiss
 * it and go to their callbacks.
 */
fun <T> BaseFragment.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}
