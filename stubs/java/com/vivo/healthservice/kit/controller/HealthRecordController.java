/* Stand-in for vivo Health Kit: the HealthRecord controller (the app calls none of its operations). */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.ipc.HealthKitIPC;

public final class HealthRecordController extends BaseController {
    public HealthRecordController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }
}
