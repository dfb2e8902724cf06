/* Stand-in for vivo Health Kit: builds CallResults and fresh RequestData. */
package com.vivo.healthservice.kit.utils;

import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static <T> CallResult<T> buildResult(int code) {
        return new CallResult<>(code, null, null);
    }

    public static <T> CallResult<T> buildResult(int code, String msg) {
        return new CallResult<>(code, msg, null);
    }

    public static <T> CallResult<T> buildResult(int code, String msg, T data) {
        return new CallResult<>(code, msg, data);
    }

    public static <T> CallResult<T> buildResult(int code, T data) {
        return new CallResult<>(code, null, data);
    }

    public static RequestData getRequestData() {
        return new RequestData();
    }
}
