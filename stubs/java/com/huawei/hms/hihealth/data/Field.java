// Stand-in for HUAWEI Health Kit (com.huawei.hms.hihealth.data): a named field of a data type.
package com.huawei.hms.hihealth.data;

public final class Field {
    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
