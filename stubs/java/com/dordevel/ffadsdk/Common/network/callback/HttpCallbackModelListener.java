// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): the answer to a download.
package com.dordevel.ffadsdk.Common.network.callback;

public interface HttpCallbackModelListener<T> {
    void onFinish(T result);

    void onError(Exception e);
}
