// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth): reads fail with "HUAWEI Health not available".
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {
    public Task<SampleSet> readTodaySummation(DataType dataType) {
        return Task.failed(new IllegalStateException("HUAWEI Health not available"));
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startDate, int endDate) {
        return Task.failed(new IllegalStateException("HUAWEI Health not available"));
    }
}
