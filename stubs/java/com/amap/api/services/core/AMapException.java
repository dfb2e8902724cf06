// Stand-in for AMap search SDK: a failed search, with the SDK's result codes. The app calls two
// generations of the SDK at once: the first route API's constructors throw nothing (callers don't
// catch), the later ones throw this; unchecked, it suits both kinds of caller.
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_ERRORCODE_MISSSING = 1900;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1902;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
    public static final String AMAP_CLIENT_IO_EXCEPTION = "IO 操作异常 - IOException";
    public static final String AMAP_CLIENT_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

    private int errorCode = CODE_AMAP_CLIENT_ERRORCODE_MISSSING;

    public AMapException() {}

    public AMapException(String message) { super(message); }

    public AMapException(String message, int code) {
        super(message);
        errorCode = code;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return getMessage(); }
}
