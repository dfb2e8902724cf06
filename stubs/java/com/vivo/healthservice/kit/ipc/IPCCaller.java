/*
 * Stand-in for vivo Health Kit's call into the health service. There is no vivo health service
 * on this machine, so the "init" call is answered by the in-process LocalHealthService, which has
 * no device behind it.
 */
package com.vivo.healthservice.kit.ipc;

import android.content.Context;
import android.os.Bundle;

import com.vivo.healthservice.standin.LocalHealthService;

public final class IPCCaller {
    private IPCCaller() {
    }

    public static Bundle call(Context context, String method, String arg, Bundle extras) {
        if ("init".equals(method)) {
            Bundle bundle = new Bundle();
            bundle.putBinder("health_manager_stub", LocalHealthService.getInstance().getHealthManager());
            return bundle;
        }
        return null;
    }
}
