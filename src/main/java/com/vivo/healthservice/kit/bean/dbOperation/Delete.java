/*
 * Describes a delete request that travels between processes as a Parcelable. It holds a time
 * range, developer record ids and device infos, plus data types, collector names and a record type
 * that are set through inherited setters. Builder gathers the values, and build() checks the time
 * range, creates the object and marks it with record type 0. The Parcel constructor and
 * writeToParcel must keep the same field order, with the superclass part first.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.DeviceInfo;
import com.vivo.healthservice.kit.utils.CheckHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类允许您尝试删除指定属性的数据集合。
 * <br><b>注：</b>构造此类，请使用构造建造类{@link Builder}。
 */
public class Delete extends BaseOperation {

    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;


    /**
     * id过时接口
     */
    @Deprecated
    private List<Long> recordIds;

    /**
     * 要删除的数据的开发者ID
     */
    private List<String> devRecordIds;

    /**
     * 要删除的数据的设备信息
     */
    private List<DeviceInfo> deviceInfoList;

    /**
     * Leaves the time fields at 0 and the lists null.
     */
    public Delete() {
        super();
    }

    /**
     * 请使用构造建造类{@link Builder}
     */
    public Delete(List<DataType> dataTypes, long startTime, long endTime, List<String> devRecordIds, List<DeviceInfo> deviceInfoList) {
        // The two lists are stored by reference, so later changes to them show in this object,
        // including Builder calls made after build(); recordIds stays null.
        super();
        setDataTypes(dataTypes);
        this.startTime = startTime;
        this.endTime = endTime;
        this.devRecordIds = devRecordIds;
        this.deviceInfoList = deviceInfoList;
    }

    protected Delete(Parcel in) {
        // Reads in exactly the order writeToParcel writes: superclass part, start time, end time,
        // recordIds, developer ids, devices.
        super(in);
        startTime = in.readLong();
        endTime = in.readLong();
        // recordIds has no setter and the other constructors leave it null, so this is the only
        // place it gets a value.
        recordIds = new ArrayList<Long>();
        in.readList(recordIds, Long.class.getClassLoader());
        devRecordIds = in.createStringArrayList();
        deviceInfoList = new ArrayList<DeviceInfo>();
        in.readList(deviceInfoList, DeviceInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // recordIds is written even though nothing else sets it, so its slot between endTime and
        // devRecordIds stays in the layout the Parcel constructor expects.
        dest.writeList(recordIds);
        dest.writeStringList(devRecordIds);
        dest.writeList(deviceInfoList);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取要删除的数据的开发者ID集合
     */
    public List<String> getDevRecordIds() {
        return devRecordIds;
    }

    /**
     * 设置要删除的数据的开发者ID集合
     */
    public void setDevRecordIds(List<String> devRecordIds) {
        this.devRecordIds = devRecordIds;
    }

    /**
     * 获取待删除的数据的设备信息集合
     */
    public List<DeviceInfo> getDeviceInfoList() {
        return deviceInfoList;
    }

    /**
     * 设置待删除的数据的设备信息集合
     */
    public void setDeviceInfoList(List<DeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }

    @Override
    public String toString() {
        return "Delete{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", devRecordIds=" + devRecordIds +
                ", devices=" + deviceInfoList +
                ", " + super.toString() +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates a Delete through the Parcel constructor.
     */
    public static final Parcelable.Creator<Delete> CREATOR = new Parcelable.Creator<Delete>() {
        @Override
        public Delete createFromParcel(Parcel source) {
            return new Delete(source);
        }

        @Override
        public Delete[] newArray(int size) {
            return new Delete[size];
        }
    };

    /**
     * Every list starts empty and each setter appends, so calls add up: new
     * Builder(A).setDataType(B) targets types A and B, and setDevRecordIds adds to ids given
     * earlier. Times stay 0 unless set.
     */
    public static class Builder {
        private List<DataType> dataTypes;
        private List<DeviceInfo> devices;
        private List<String> devRecordIds;
        private List<String> collectorNames;
        private long startTime;
        private long endTime;

        /**
         * 创建建造类
         *
         * @param dataType 要删除的数据的类型
         */
        public Builder(DataType dataType) {
            // The constructor's data type is added as given, with no null check.
            dataTypes = new ArrayList<>();
            devices = new ArrayList<>();
            devRecordIds = new ArrayList<>();
            collectorNames = new ArrayList<>();
            dataTypes.add(dataType);
        }

        /**
         * 设置要删除的数据的类型
         *
         * @param dataType 要删除的数据的类型
         */
        public Builder setDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        /**
         * 设置待删除的数据类型的集合
         */
        public Builder setDataTypes(List<DataType> dataTypes) {
            this.dataTypes.addAll(dataTypes);
            return this;
        }

        /**
         * 设置待删除的数据的设备信息
         */
        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            this.devices.add(deviceInfo);
            return this;
        }

        /**
         * 设置待删除的数据的设备信息集合
         */
        public Builder setDeviceInfos(List<DeviceInfo> deviceInfos) {
            this.devices.addAll(deviceInfos);
            return this;
        }

        /**
         * 设置删除开始时间
         */
        public Builder setStartTime(Long startTime) {
            // Takes a boxed Long, so a null argument throws NullPointerException on unboxing;
            // setEndTime behaves the same.
            this.startTime = startTime;
            return this;
        }

        /**
         * 设置删除结束时间
         */
        public Builder setEndTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 设置需要删除的数据的开发者ID
         */
        public Builder setDevRecordId(String devRecordId) {
            this.devRecordIds.add(devRecordId);
            return this;
        }

        /**
         * 设置需要删除的数据的开发者ID集合
         */
        public Builder setDevRecordIds(List<String> devRecordIds) {
            this.devRecordIds.addAll(devRecordIds);
            return this;
        }

        /**
         * 设置数据采集器名称
         */
        public Builder setCollectorName(String collectorName) {
            this.collectorNames.add(collectorName);
            return this;
        }

        /**
         * 创建{@link Delete}类
         */
        public Delete build() {
            // The times are compared as set; an unset time counts as 0, so with neither time set
            // the condition passed is false.
            CheckHelper.checkArgument(startTime > endTime, "the startTime must be shorter than the endTime");
            Delete delete = new Delete(dataTypes, startTime, endTime, devRecordIds, devices);
            delete.setDataTypes(dataTypes);
            // Collector names are applied only here, because the Delete constructor has no
            // parameter for them.
            delete.setCollectorNames(collectorNames);
            // 0 表示删除操作
            delete.setDataRecordType(0);
            return delete;
        }
    }
}
