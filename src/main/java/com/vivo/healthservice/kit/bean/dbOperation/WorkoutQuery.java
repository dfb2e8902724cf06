/*
 * Describes a query for workout records, adding a list of activity types and a flag asking for
 * detail data to Query. Builder always starts from the WORKOUT data type and collects devices,
 * apps, collectors, times, sort order and paging. build() then applies a default limit, runs the
 * argument checks and stamps record type 1. Across processes the object is a Parcelable: the Query
 * part comes first, followed by the activity types and the detail flag.
 */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.AppInfo;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.DeviceInfo;
import com.vivo.healthservice.kit.utils.CheckHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类允许您尝试查询类型为{@link DataType#WORKOUT}的数据集合。
 * <br><b>注：</b>构造此类，禁止直接调用构造函数，请使用构造建造类{@link Builder}。
 */
public final class WorkoutQuery extends Query {
    /**
     * 是否包含详情数据
     */
    private boolean isContainDetailData = false;
    /**
     * 待查询的运动类型
     */
    private List<Integer> activityTypes;

    /**
     * Leaves activityTypes null and the detail flag false.
     */
    public WorkoutQuery() {
        super();
    }

    protected WorkoutQuery(Parcel in) {
        // Must read in writeToParcel order: Query part, activity types, then the flag byte, where
        // any non-zero byte means true.
        super(in);
        activityTypes = new ArrayList<>();
        in.readList(activityTypes, Integer.class.getClassLoader());
        isContainDetailData = in.readByte() != 0;
    }

    /**
     * 禁止直接调用构造函数，请使用构造建造类{@link Builder}
     */
    private WorkoutQuery(List<DataType> dataTypes, long startTime, long endTime, List<DeviceInfo> devices, List<AppInfo> appInfos, QuerySortOrder sortOrder, int limit, int offset, boolean isContainDetailData, List<Integer> activityTypes, List<String> collectorNames) {
        // Private; within the class only Builder.build() calls it. activityTypes is kept by
        // reference, so activity types added to the Builder after build() also appear in the built
        // query.
        super(dataTypes, startTime, endTime, devices, appInfos, sortOrder, limit, offset, collectorNames);
        this.isContainDetailData = isContainDetailData;
        this.activityTypes = activityTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(activityTypes);
        dest.writeByte((byte) (isContainDetailData ? 1 : 0));
    }

    /**
     * 获取待查询的运动类型的集合
     */
    public List<Integer> getActivityTypes() {
        return activityTypes;
    }

    /**
     * 设置待查询的运动类型的集合
     */
    public void setActivityTypes(List<Integer> activityTypes) {
        this.activityTypes = activityTypes;
    }

    /**
     * 获取是否带有详情表数据
     */
    public boolean isContainDetailData() {
        return isContainDetailData;
    }

    /**
     * 设置是否带有详情表数据
     */
    public void setContainDetailData(boolean containDetailData) {
        isContainDetailData = containDetailData;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Recreates a WorkoutQuery through the Parcel constructor.
     */
    public static final Parcelable.Creator<WorkoutQuery> CREATOR = new Parcelable.Creator<WorkoutQuery>() {
        @Override
        public WorkoutQuery createFromParcel(Parcel source) {
            return new WorkoutQuery(source);
        }

        @Override
        public WorkoutQuery[] newArray(int size) {
            return new WorkoutQuery[size];
        }
    };

    /**
     * Has no data type setter, so every built query asks for WORKOUT only. List setters append
     * rather than replace.
     */
    public static class Builder {
        private List<DataType> dataTypes;
        private List<DeviceInfo> devices;
        private List<AppInfo> appInfos;
        private List<Integer> activityTypes;
        private List<String> collectorNames;
        private long startTime;
        private long endTime;
        /**
         * Stays null unless setQuerySortOrder is called, and is handed to Query unchanged.
         */
        private QuerySortOrder sortOrder;
        /**
         * Stays 0 until set; build() turns 0 or any negative value into 3.
         */
        private int limit;
        private int offset;
        private boolean isContainDetailData;

        public Builder() {
            dataTypes = new ArrayList<>();
            devices = new ArrayList<>();
            appInfos = new ArrayList<>();
            activityTypes = new ArrayList<>();
            collectorNames = new ArrayList<>();
            dataTypes.add(DataType.WORKOUT);
        }

        /**
         * 设置待查询的数据的设备信息
         */
        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            this.devices.add(deviceInfo);
            return this;
        }

        /**
         * 设置待查询的数据的设备信息集合
         */
        public Builder setDevices(List<DeviceInfo> devices) {
            this.devices.addAll(devices);
            return this;
        }

        /**
         * 设置待查询的应用信息
         */
        public Builder setAppInfo(AppInfo appInfo) {
            this.appInfos.add(appInfo);
            return this;
        }

        /**
         * 设置待查询的应用信息集合
         */
        public Builder setAppInfos(List<AppInfo> appInfos) {
            this.appInfos.addAll(appInfos);
            return this;
        }

        /**
         * 设置待查询的数据采集器名称
         */
        public Builder setCollectorName(String collectorName) {
            this.collectorNames.add(collectorName);
            return this;
        }

        /**
         * 设置查询开始时间
         */
        public Builder setStartTime(Long startTime) {
            // Boxed parameter, so null throws NullPointerException on unboxing; the same holds for
            // setEndTime and setIsContainDetailData.
            this.startTime = startTime;
            return this;
        }

        /**
         * 设置查询结束时间
         */
        public Builder setEndTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 设置待查询的数据的排序规则
         */
        public Builder setQuerySortOrder(QuerySortOrder querySortOrder) {
            this.sortOrder = querySortOrder;
            return this;
        }

        /**
         * 设置待查询的数据的查询个数
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * 设置待查询的数据的偏移量
         */
        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        /**
         * 是否查询详情表数据
         */
        public Builder setIsContainDetailData(Boolean isContainDetailData) {
            this.isContainDetailData = isContainDetailData;
            return this;
        }

        /**
         * 设置查询的活动类型
         */
        public Builder setActivityType(Integer activityType) {
            this.activityTypes.add(activityType);
            return this;
        }

        /**
         * 设置查询的活动类型集合
         */
        public Builder setActivityTypes(List<Integer> activityTypes) {
            this.activityTypes.addAll(activityTypes);
            return this;
        }

        /**
         * 创建{@link WorkoutQuery}类
         */
        public WorkoutQuery build() {
            // An unset limit of 0, or a negative one, becomes 3, while 2 or 5 stay as given for
            // the check below. The change is written to the builder field, so a second build()
            // also sees 3.
            if (limit <= 0) {
                limit = 3;
            }
            // The check receives the condition limit > 3 with its message, so after the default
            // above only explicitly set limits above 3 make the condition true.
            CheckHelper.checkArgument(limit > 3, "the limit cannot be greater than 3");
            // Unset times are both 0, so the time condition passed here is false by default.
            CheckHelper.checkArgument(startTime > endTime, "the startTime must be shorter than the endTime");
            WorkoutQuery workoutQuery = new WorkoutQuery(dataTypes, startTime, endTime, devices, appInfos, sortOrder, limit, offset, isContainDetailData, activityTypes, collectorNames);
            // 1 表示查询操作
            workoutQuery.setDataRecordType(1);
            return workoutQuery;
        }
    }
}
