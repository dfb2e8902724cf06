// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth.data): a data type and its fields.
package com.huawei.hms.hihealth.data;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType(Collections.singletonList(new Field("steps_delta")));

    private final List<Field> fields;

    private DataType(List<Field> fields) {
        this.fields = fields;
    }

    public List<Field> getFields() {
        return fields;
    }
}
