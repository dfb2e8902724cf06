/* Stand-in for vivo Health Kit: the WorkoutRecord controller (the app calls none of its operations). */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.ipc.HealthKitIPC;

public final class WorkoutRecordController extends BaseController {
    public WorkoutRecordController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }
}
