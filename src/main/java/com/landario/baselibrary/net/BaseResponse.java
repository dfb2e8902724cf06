package com.landario.baselibrary.net;

/**
 * The server's envelope: executeResponse reads these four to hand the data to success or an
 * AppException to error. Kotlin callers read them as properties (isSucces, responseData, ...),
 * as they do on a Java class.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
