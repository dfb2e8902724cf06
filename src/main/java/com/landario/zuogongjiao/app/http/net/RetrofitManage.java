/*
 * Builds one shared OkHttp client and hands out Retrofit API proxies, one per base URL, so every
 * service shares the same interceptors, timeouts and connection pool. getInstance creates the
 * single instance on first use. getService builds a proxy for a URL the first time it is asked for
 * and returns the cached one after that.
 */
package com.landario.zuogongjiao.app.http.net;

import com.landario.baselibrary.net.ServerSetting;
import com.landario.zuogongjiao.app.http.net.Interceptor.HttpCommonInterceptor;
import com.landario.zuogongjiao.app.http.net.content.ContentUrl;
import com.landario.zuogongjiao.app.http.net.service.IApiService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit (RxJava2 call adapter, String and Gson converters) over one OkHttp client that adds
 * the access token and goes through the app's server setting. One IApiService per base URL.
 */
public class RetrofitManage {

    /**
     * volatile, so the double-checked lock in getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile RetrofitManage instance;

    private final OkHttpClient client;
    private final Map<String, IApiService> services = new HashMap<>();

    private RetrofitManage() {
        // Interceptors run in the order they are added: the common one sees each request before
        // the server setting's one does.
        client = new OkHttpClient.Builder()
                .addInterceptor(new HttpCommonInterceptor())
                .addInterceptor(ServerSetting.getInterceptor())
                .connectTimeout(ContentUrl.HTTP_TIME, TimeUnit.SECONDS)
                .readTimeout(ContentUrl.HTTP_TIME, TimeUnit.SECONDS)
                .writeTimeout(ContentUrl.HTTP_TIME, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitManage getInstance() {
        if (instance == null) {
            synchronized (RetrofitManage.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new RetrofitManage();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized because the HashMap is not thread-safe; two callers asking for the same URL get
     * the same proxy.
     */
    public synchronized IApiService getService(String baseUrl) {
        IApiService service = services.get(baseUrl);
        if (service == null) {
            // Retrofit's builder rejects a base URL whose path does not end in '/'. Scalars is
            // added before Gson, so String bodies and results are passed as plain text, not parsed
            // as JSON strings.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
