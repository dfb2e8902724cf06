/* Stand-in for vivo Health Kit: the device/collector part every record carries. */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseObject implements Parcelable {
    private DeviceInfo deviceInfo;
    private String devDataId;
    private String dataCollectorName;

    protected BaseObject() {
    }

    protected BaseObject(Parcel in) {
        deviceInfo = in.readParcelable(DeviceInfo.class.getClassLoader());
        devDataId = in.readString();
        dataCollectorName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deviceInfo, flags);
        dest.writeString(devDataId);
        dest.writeString(dataCollectorName);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDevDataId() {
        return devDataId;
    }

    public void setDevDataId(String devDataId) {
        this.devDataId = devDataId;
    }

    public String getDataCollectorName() {
        return dataCollectorName;
    }

    public void setDataCollectorName(String dataCollectorName) {
        this.dataCollectorName = dataCollectorName;
    }

    @Override
    public String toString() {
        return "{deviceInfo=" + deviceInfo + ", devDataId='" + devDataId + "', dataCollectorName='" + dataCollectorName + "'}";
    }
}
