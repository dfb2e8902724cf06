// Stand-in for AMap search SDK (internal): the search services are not had; each request goes to the
// app's stub server (ServerSetting's URL, path "amap/...") which answers from its own stations and
// lines. Requests run on a background thread and answer on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landario.baselibrary.net.ServerSetting;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ServiceClient {
    public interface Callback { void done(JsonObject body, int code); }

    private static final OkHttpClient HTTP = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "amap-search");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ServiceClient() {}

    /** GET path with the query; the body (or null) and an AMap result code, on the calling thread. */
    public static JsonObject get(String path, Map<String, String> query) throws AMapException {
        HttpUrl base = HttpUrl.parse(ServerSetting.getUrl());
        if (base == null) throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        HttpUrl.Builder b = base.newBuilder().addPathSegments(path);
        for (Map.Entry<String, String> e : query.entrySet()) if (e.getValue() != null) b.addQueryParameter(e.getKey(), e.getValue());
        try (Response r = HTTP.newCall(new Request.Builder().url(b.build()).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) throw new AMapException("服务返回 " + r.code(), AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (AMapException e) {
            throw e;
        } catch (java.io.IOException | RuntimeException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_IO_EXCEPTION, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
        }
    }

    /** The same, in the background; the callback runs on the main thread. */
    public static void getAsync(String path, Map<String, String> query, Callback cb) {
        POOL.execute(() -> {
            JsonObject body = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                body = get(path, query);
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            JsonObject fb = body;
            int fc = code;
            MAIN.post(() -> cb.done(fb, fc));
        });
    }

    public static LatLonPoint point(JsonObject o) {
        if (o == null) return null;
        return new LatLonPoint(o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
    }

    public static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? "" : o.get(f).getAsString();
    }

    public static double num(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? 0 : o.get(f).getAsDouble();
    }
}
