/*
 * Three states: Loading carries the dialog text, Success the data and Error an AppException.
 */
package com.landario.baselibrary.state

import com.landario.baselibrary.net.AppException

/**
 * A request's state as a screen observes it; parseState reads it.
 */
sealed class ResultState<out T> {

    /**
     * The factories return the base type, so one LiveData<ResultState<T>> can hold any state.
     * Loading and Error fit every T through covariance.
     */
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
