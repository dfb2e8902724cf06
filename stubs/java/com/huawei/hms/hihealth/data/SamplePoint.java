// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth.data): one measured value over a time span.
package com.huawei.hms.hihealth.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SamplePoint {
    private final DataType dataType;
    private final long startTimeMillis;
    private final Map<Field, Value> values;

    public SamplePoint(DataType dataType, long startTimeMillis, Map<Field, Value> values) {
        this.dataType = dataType;
        this.startTimeMillis = startTimeMillis;
        this.values = values;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public Value getFieldValue(Field field) {
        return values.get(field);
    }
}
