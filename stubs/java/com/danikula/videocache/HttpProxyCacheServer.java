// Stand-in for AndroidVideoCache (com.danikula:videocache): no local caching proxy runs here, so
// getProxyUrl hands back the original URL and the player streams it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
