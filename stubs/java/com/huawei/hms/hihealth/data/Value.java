// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth.data): a field's value.
package com.huawei.hms.hihealth.data;

public final class Value {
    private final int value;

    public Value(int value) {
        this.value = value;
    }

    public int asIntValue() {
        return value;
    }
}
