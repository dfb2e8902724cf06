// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): a parsed HTTP answer: URL, HTTP code, result code, data or error.
package com.dordevel.ffadsdk.Common.network;

public abstract class HttpResponse<T> {
    public String url;
    public int httpCode;
    public int resCode;
    public T data;
    public Throwable throwable;

    public abstract void parseHttpResponse(FFHttpConnection conn) throws Throwable;
}
