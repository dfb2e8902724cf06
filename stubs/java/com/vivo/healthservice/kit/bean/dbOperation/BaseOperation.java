/* Stand-in for vivo Health Kit: what every insert/query/delete names (data types, collectors, record kind). */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.data.DataType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOperation implements Parcelable {
    private List<DataType> dataTypes;
    private List<String> collectorNames;
    /** 0 plain records, 1 workouts, 2 health records. */
    private int dataRecordType;

    protected BaseOperation() {
    }

    protected BaseOperation(Parcel in) {
        dataTypes = in.createTypedArrayList(DataType.CREATOR);
        collectorNames = in.createStringArrayList();
        dataRecordType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dataTypes);
        dest.writeStringList(collectorNames);
        dest.writeInt(dataRecordType);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public void setDataTypes(List<DataType> dataTypes) {
        this.dataTypes = dataTypes == null ? null : new ArrayList<>(dataTypes);
    }

    public List<String> getCollectorNames() {
        return collectorNames;
    }

    public void setCollectorNames(List<String> collectorNames) {
        this.collectorNames = collectorNames;
    }

    public int getDataRecordType() {
        return dataRecordType;
    }

    public void setDataRecordType(int dataRecordType) {
        this.dataRecordType = dataRecordType;
    }

    @Override
    public String toString() {
        return "dataTypes=" + dataTypes + ", collectorNames=" + collectorNames + ", dataRecordType=" + dataRecordType;
    }
}
