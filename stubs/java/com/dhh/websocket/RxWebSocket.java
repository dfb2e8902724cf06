// Stand-in for RxWebSocket (com.dhh.websocket): get(url) is an Observable over an OkHttp WebSocket (through
// ServerSetting.interceptor, so it reaches the configured server); it emits the open event and each text
// message on the main thread, reconnects after the configured interval when the connection fails, and closes
// the socket when the last subscriber disposes.
package com.dhh.websocket;

import android.util.Log;

import com.landario.baselibrary.net.ServerSetting;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class RxWebSocket {
    private static Config config = new Config.Builder().build();
    private static final Map<String, Observable<WebSocketInfo>> OBSERVABLES = new HashMap<>();

    private RxWebSocket() {
    }

    public static synchronized void setConfig(Config c) {
        config = c;
    }

    public static synchronized Observable<WebSocketInfo> get(final String url) {
        Observable<WebSocketInfo> observable = OBSERVABLES.get(url);
        if (observable == null) {
            final Config c = config;
            OkHttpClient base = c.client != null ? c.client : new OkHttpClient();
            // Every connection here also goes through the program's ServerSetting interceptor,
            // which the library itself does not add.
            final OkHttpClient client = base.newBuilder().addInterceptor(ServerSetting.getInterceptor()).build();
            observable = Observable.<WebSocketInfo>create(emitter -> {
                final WebSocket socket = client.newWebSocket(new Request.Builder().url(url).build(),
                        new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                log(c, "open " + url);
                                emitter.onNext(new WebSocketInfo(webSocket, null, true));
                            }

                            // Only text frames are passed on in this stub, and binary frames are
                            // dropped; the library also emits binary messages as ByteString
                            // events.
                            @Override
                            public void onMessage(WebSocket webSocket, String text) {
                                log(c, "message " + text);
                                emitter.onNext(new WebSocketInfo(webSocket, text, false));
                            }

                            @Override
                            public void onClosed(WebSocket webSocket, int code, String reason) {
                                emitter.onComplete();
                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                log(c, "failure " + t);
                                emitter.tryOnError(t);
                            }
                        });
                emitter.setCancellable(() -> socket.close(1000, "disposed"));
            })
                    .retryWhen(errors -> errors.flatMap(e ->
                            Observable.timer(c.reconnectInterval, c.reconnectIntervalTimeUnit)))
                    .doFinally(() -> remove(url))
                    .share()
                    .observeOn(AndroidSchedulers.mainThread());
            OBSERVABLES.put(url, observable);
        }
        return observable;
    }

    private static synchronized void remove(String url) {
        OBSERVABLES.remove(url);
    }

    private static void log(Config c, String text) {
        if (c.showLog) {
            Log.d(c.logTag, text);
        }
    }
}
