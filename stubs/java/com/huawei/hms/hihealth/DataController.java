// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth): reads of step totals fail (no HMS Core here).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {
    DataController() {
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startTime, int endTime) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }

    public Task<SampleSet> readTodaySummation(DataType dataType) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }
}
