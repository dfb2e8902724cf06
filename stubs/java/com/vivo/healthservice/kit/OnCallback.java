/* Stand-in for vivo Health Kit: callback of the kit's asynchronous calls. */
package com.vivo.healthservice.kit;

public interface OnCallback<T> {
    void onCallResult(CallResult<T> result);
}
