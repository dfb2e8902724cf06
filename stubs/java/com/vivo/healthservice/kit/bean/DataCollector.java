/* Stand-in for vivo Health Kit: who collects a record (data type, device and collector name). */
package com.vivo.healthservice.kit.bean;

import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.DeviceInfo;

public class DataCollector {
    private final DataType dataType;
    private final DeviceInfo deviceInfo;
    private final String name;

    public DataCollector(DataType dataType, DeviceInfo deviceInfo, String name) {
        this.dataType = dataType;
        this.deviceInfo = deviceInfo;
        this.name = name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getName() {
        return name;
    }
}
