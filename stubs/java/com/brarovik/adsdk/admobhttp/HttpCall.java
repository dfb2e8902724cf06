// Stand-in for the Brarovik ad and game-box SDK: one request to the SDK's server: method (1 GET, 2 POST), URL and parameters.
package com.brarovik.adsdk.admobhttp;

import java.util.HashMap;

public class HttpCall {
    private int methodtype;
    private String url;
    private HashMap<String, String> params;

    public void setMethodtype(int methodtype) {
        this.methodtype = methodtype;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
