/* Stand-in for vivo Health Kit: hands cloud authorization to the controller that talks to the service. */
package com.vivo.healthservice.kit.cloud;

import android.content.Context;

import com.vivo.healthservice.kit.OnCallback;

public final class CloudAuthProxy implements ICloudAuth {
    private final ICloudAuth target;

    public CloudAuthProxy(Context context, ICloudAuth target) {
        this.target = target;
    }

    @Override
    public void requestAuthCode(AuthParam authParams, OnCallback<AuthResult> callback) {
        target.requestAuthCode(authParams, callback);
    }
}
