// Stand-in for AMap trace SDK: the trace client the ride service keeps; it is only stopped and released here.
package com.amap.api.trace;

public class LBSTraceClient {

    private boolean mTracing;

    public void stopTrace() {
        mTracing = false;
    }

    public void destroy() {
        mTracing = false;
    }
}
