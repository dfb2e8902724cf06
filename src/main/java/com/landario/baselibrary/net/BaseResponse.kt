package com.landario.baselibrary.net

/**
 * The server's envelope: executeResponse reads these four to hand the data to success or an
 * AppException to error.
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}
