// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth.data): one sample (start time, type, field values).
package com.huawei.hms.hihealth.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SamplePoint {
    private final long startMillis;
    private final DataType dataType;
    private final Map<Field, Value> values;

    public SamplePoint(long startMillis, DataType dataType, Map<Field, Value> values) {
        this.startMillis = startMillis;
        this.dataType = dataType;
        this.values = values;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public DataType getDataType() {
        return dataType;
    }

    public Value getFieldValue(Field field) {
        Value v = values.get(field);
        return v == null ? new Value(0) : v;
    }
}
