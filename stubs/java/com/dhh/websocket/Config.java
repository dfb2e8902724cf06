// Stand-in for RxWebSocket (com.dhh.websocket): the OkHttp client, logging and reconnect interval it uses.
package com.dhh.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class Config {
    final OkHttpClient client;
    final boolean showLog;
    final String logTag;
    final long reconnectInterval;
    final TimeUnit reconnectIntervalTimeUnit;

    private Config(Builder b) {
        client = b.client;
        showLog = b.showLog;
        logTag = b.logTag;
        reconnectInterval = b.reconnectInterval;
        reconnectIntervalTimeUnit = b.reconnectIntervalTimeUnit;
    }

    public static final class Builder {
        private OkHttpClient client;
        private boolean showLog;
        private String logTag = "RxWebSocket";
        private long reconnectInterval = 1;
        private TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setShowLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public Builder setShowLog(boolean showLog, String logTag) {
            this.showLog = showLog;
            this.logTag = logTag;
            return this;
        }

        public Builder setReconnectInterval(long interval, TimeUnit unit) {
            this.reconnectInterval = interval;
            this.reconnectIntervalTimeUnit = unit;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
