/* Stand-in for vivo Health Kit: a device that publishes real-time data. */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RealTimeDevice implements Parcelable {
    public static final Parcelable.Creator<RealTimeDevice> CREATOR = new Parcelable.Creator<RealTimeDevice>() {
        @Override
        public RealTimeDevice createFromParcel(Parcel in) {
            return new RealTimeDevice(in);
        }

        @Override
        public RealTimeDevice[] newArray(int size) {
            return new RealTimeDevice[size];
        }
    };
    private String pkgName;
    private String dataTypeName;

    public RealTimeDevice() {
    }

    protected RealTimeDevice(Parcel in) {
        pkgName = in.readString();
        dataTypeName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(dataTypeName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    @Override
    public String toString() {
        return "RealTimeDevice{" + "pkgName=" + pkgName + ", " + "dataTypeName=" + dataTypeName + ", " + "}";
    }

    public static class Builder {
        private String dataTypeName;

        public Builder setDataTypeName(String dataTypeName) {
            this.dataTypeName = dataTypeName;
            return this;
        }

        public RealTimeDevice build() {
            RealTimeDevice device = new RealTimeDevice();
            device.setDataTypeName(dataTypeName);
            return device;
        }
    }
}
