// Stand-in for okhttputils (com.zhy.http.okhttp): POST of a string body (e.g. JSON) with its media type.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        MediaType type = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
        // A null content is sent here as an empty body, unlike okhttputils, whose
        // PostStringRequest throws an IllegalArgumentException when content is null.
        RequestBody body = RequestBody.create(content != null ? content : "", type);
        return RequestCall.of(new Request.Builder().url(url).post(body), headers, tag, id);
    }
}
