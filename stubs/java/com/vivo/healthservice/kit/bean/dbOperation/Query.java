/* Stand-in for vivo Health Kit: a query of records by data type and time window. */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.AppInfo;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.DeviceInfo;
import com.vivo.healthservice.kit.utils.CheckHelper;

import java.util.ArrayList;
import java.util.List;

public class Query extends BaseOperation {
    public static final Parcelable.Creator<Query> CREATOR = new Parcelable.Creator<Query>() {
        @Override
        public Query createFromParcel(Parcel in) {
            return new Query(in);
        }

        @Override
        public Query[] newArray(int size) {
            return new Query[size];
        }
    };
    private long startTime;
    private long endTime;
    private List<DeviceInfo> devices;
    private List<AppInfo> appInfos;
    private QuerySortOrder sortOrder;
    private int limit;
    private int offset;

    public Query() {
    }

    protected Query(Parcel in) {
        super(in);
        startTime = in.readLong();
        endTime = in.readLong();
        devices = in.createTypedArrayList(DeviceInfo.CREATOR);
        appInfos = in.createTypedArrayList(AppInfo.CREATOR);
        sortOrder = in.readParcelable(QuerySortOrder.class.getClassLoader());
        limit = in.readInt();
        offset = in.readInt();
    }

    protected Query(List<DataType> dataTypes, long startTime, long endTime, List<DeviceInfo> devices, List<AppInfo> appInfos, QuerySortOrder sortOrder, int limit, int offset, List<String> collectorNames) {
        setDataTypes(dataTypes);
        setCollectorNames(collectorNames);
        this.startTime = startTime;
        this.endTime = endTime;
        this.devices = devices;
        this.appInfos = appInfos;
        this.sortOrder = sortOrder;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeTypedList(devices);
        dest.writeTypedList(appInfos);
        dest.writeParcelable(sortOrder, flags);
        dest.writeInt(limit);
        dest.writeInt(offset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public QuerySortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(QuerySortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** 0 means no limit. */
    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public static class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startTime;
        private long endTime;

        public Builder(DataType dataType) {
            dataTypes.add(dataType);
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Query build() {
            CheckHelper.checkArgument(startTime > endTime, "the startTime must be shorter than the endTime");
            Query query = new Query(dataTypes, startTime, endTime, new ArrayList<DeviceInfo>(), new ArrayList<AppInfo>(), null, 0, 0, new ArrayList<String>());
            query.setDataRecordType(0);
            return query;
        }
    }
}
