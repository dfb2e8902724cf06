/* Stand-in for vivo Health Kit: reads plain records through the shared BaseController plumbing. */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

import java.util.List;

public final class RecordController extends BaseController {
    public RecordController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    public final void query(Query query, OnCallback<List<Record>> callback) {
        super.query(query, callback);
    }
}
