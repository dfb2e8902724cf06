// Stand-in for Huawei Health Kit (com.huawei.hms.hihealth.data): one field value of a sample point.
package com.huawei.hms.hihealth.data;

public class Value {
    private final int intValue;

    public Value(int intValue) {
        this.intValue = intValue;
    }

    public int asIntValue() {
        return intValue;
    }
}
