package com.landario.baselibrary.ext

import androidx.lifecycle.viewModelScope
import com.landario.baselibrary.base.viewmodel.BaseViewModel
import com.landario.baselibrary.net.AppException
import com.landario.baselibrary.net.BaseResponse
import com.landario.baselibrary.net.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val LOADING_MESSAGE = "请求网络中..."

/**
 * A successful envelope hands its data to success; any other one becomes an AppException for
 * error.
 */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend (T) -> Unit,
    error: (AppException) -> Unit = ExecuteResponseErrorHandler
) {
    if (response.isSucces()) {
        success(response.getResponseData())
    } else {
        error(
            AppException(
                response.getResponseCode(),
                response.getResponseMsg(),
                response.getResponseMsg()
            )
        )
    }
}

/**
 * Checked request: block's envelope goes through executeResponse, success gets the data.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = RequestErrorHandler,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            runCatching {
                executeResponse(it, { t -> requestSuccess(success, t) }, error)
            }.onFailure { e ->
                e.printStackTrace()
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            it.printStackTrace()
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * Unchecked request: success gets whatever block returns.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = RequestErrorHandler,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job {
    return viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            block()
        }.onSuccess {
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            requestSuccess(success, it)
        }.onFailure {
            if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            it.printStackTrace()
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * Checked request as a flow: block runs on IO, the envelope is checked on the caller's (main)
 * thread by RequestFlowCollector; a thrown error reaches error through requestFlowCatch.
 */
fun <T> BaseViewModel.requestFlow(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = RequestFlowErrorHandler,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job {
    val model = this
    return viewModelScope.launch {
        flow { requestFlowEmit(this, isShowDialog, model, loadingMessage, block) }
            .flowOn(Dispatchers.IO)
            .catch { requestFlowCatch(it, error) }
            .onCompletion { requestFlowFinally(isShowDialog, model) }
            .collect(RequestFlowCollector(success, error))
    }
}

/**
 * Unchecked request as a flow: success gets block's result as it is.
 */
fun <T> BaseViewModel.requestFlowNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = RequestFlowNoCheckErrorHandler,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job {
    val model = this
    return viewModelScope.launch {
        flow { requestFlowNoCheckEmit(this, isShowDialog, model, loadingMessage, block) }
            .flowOn(Dispatchers.IO)
            .catch { requestFlowNoCheckError(error, it) }
            .onCompletion { requestFlowNoCheckFinally(isShowDialog, model) }
            .collect(RequestFlowNoCheckCollector(success))
    }
}

/**
 * Raw request as a flow: success gets the whole response, whatever its shape; a thrown error is
 * logged and reaches error.
 */
fun <T> BaseViewModel.requestFlowRaw(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = requestFlowRawIgnore,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING_MESSAGE
): Job {
    val model = this
    return viewModelScope.launch {
        flow { requestFlowRawBody(this, isShowDialog, model, loadingMessage, block) }
            .flowOn(Dispatchers.IO)
            .catch { requestFlowRawError(error, it) }
            .onCompletion { requestFlowRawFinally(isShowDialog, model) }
            .collect(RequestFlowRawCollector(success))
    }
}

/**
 * Runs block on IO (database work), then success or error on the main thread.
 */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = LaunchErrorHandler
) {
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) { launchBlock(block) }
        }.onSuccess {
            success(it)
        }.onFailure {
            error(it)
        }
    }
}

/**
 * One request as a cold flow, to combine with others.
 */
fun <T> getFlow(block: suspend () -> T): Flow<T> = flow { emit(block()) }
