/*
 * Sends the app's HTTP requests through one lazily built OkHttp client that every method shares.
 * Each request starts in request(), which adds the accessToken header. The StringCallback methods
 * go through enqueue, which turns non-2xx answers into errors and posts both outcomes to the main
 * thread. The raw Callback methods hand the OkHttp callback straight to the caller. cancelTag
 * finds calls by the tag given to get.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.landario.baselibrary.net.ServerSetting;
import com.landario.zuogongjiao.app.BaseApplication;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The older screens' HTTP calls, over one OkHttp client. Every request goes through the app's
 * server setting, which sends it to the configured server whatever host the URL names.
 * StringCallback answers come back on the main thread; okhttp3.Callback answers on OkHttp's thread.
 */
public class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Built on first use by client() and reused by every call, so the interceptor and the
     * 10-second timeouts apply to all requests.
     */
    private static OkHttpClient client;

    /**
     * Synchronized so two first calls on different threads cannot each build a client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(ServerSetting.getInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * With no token stored, the header is still sent, as an empty string.
     */
    private static Request.Builder request(String url) {
        String token = BaseApplication.accessToken;
        return new Request.Builder().url(url).header("accessToken", token == null ? "" : token);
    }

    /**
     * The null resolves to the Map overload, the more specific type, and GetParamsUrl turns a null
     * map into an empty query.
     */
    public static void get(String url, StringCallback callback) {
        get(url, null, callback);
    }

    /** Gets the url with the params as its query (FindAuthority's home type). */
    public static void get(String url, Map<String, String> params, StringCallback callback) {
        get(url + GetParamsUrl.getUrl(params), (Object) null, callback);
    }

    /** The tag lets cancelTag(tag) cancel the call. */
    public static void get(String url, Object tag, StringCallback callback) {
        // A null tag leaves the call untagged, so cancelTag cannot reach it.
        enqueue(request(url).tag(tag).get().build(), callback);
    }

    /** Posts params as a form. */
    public static void post(String url, Map<String, String> params, StringCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is posted as an empty field rather than dropped.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(request(url).post(form.build()).build(), callback);
    }

    /** Posts a ready form body. */
    public static void post_k_v(String url, RequestBody body, Callback callback) {
        // Unlike the StringCallback methods, the callback runs on OkHttp's thread with the raw
        // response, which the callback must read and close itself.
        client().newCall(request(url).post(body).build()).enqueue(callback);
    }

    /** Posts a multipart body (pictures and fields). */
    public static void post_pic(String url, RequestBody body, Callback callback) {
        client().newCall(request(url).post(body).build()).enqueue(callback);
    }

    /** Posts a JSON text. */
    public static void postjson2(String url, String json, Callback callback) {
        client().newCall(request(url).post(RequestBody.create(json, JSON)).build()).enqueue(callback);
    }

    public static void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        // A call is looked for both while it waits in the dispatcher queue and while it runs,
        // since it may be in either state.
        for (Call call : client().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static void enqueue(Request request, final StringCallback callback) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // An error posted here reaches the callback with id 0.
                            callback.onError(call, e, 0);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                try {
                    // A non-2xx status is reported through onFailure with an IOException such as
                    // "HTTP 500", so callers see it as an error.
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // The body is read before the finally block closes the response; a missing
                    // body is treated as an empty string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs on every path, including the early returns, so the connection is
                    // released.
                    response.close();
                }
                // Only the text read above is handed to the main thread, never the closed
                // response.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResponse(body, 0);
                        }
                    }
                });
            }
        });
    }
}
