/* Stand-in for vivo Health Kit: asks the health service for a cloud authorization code. */
package com.vivo.healthservice.kit.cloud;

import com.vivo.healthservice.kit.OnCallback;

public interface ICloudAuth {
    void requestAuthCode(AuthParam authParams, OnCallback<AuthResult> callback);
}
