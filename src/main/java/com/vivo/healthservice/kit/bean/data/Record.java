/*
 * Timestamped health data record that holds named typed values, a data type name and metadata, and
 * moves between processes as a Parcelable. Records are built through Builder from a DataCollector,
 * which supplies the type name, device info and collector name. getVeinsFiled turns the type, time
 * range and values into a canonical string. That string's fingerprint is either stored on the
 * record or packed into the metadata map, and the map is how it crosses a Parcel, since the
 * fingerprint field is not written itself. compareTo orders records by start time, then end time.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.DataCollector;
import com.vivo.healthservice.kit.utils.CheckHelper;
import com.vivo.healthservice.kit.utils.DataSignUtil;
import com.vivo.healthservice.kit.utils.DataTypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Record extends BaseObject implements Comparable<Record> {
    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
    /**
     * Name used as the lookup key for getDataType.
     */
    private String dataTypeName;
    /**
     * Field name to value. It is null after the no-arg constructor until setValue or setValues
     * runs, and writeToParcel and getValue(Field) use it without a null check.
     */
    private Map<String, Value> values;
    private long startTime;
    private long endTime;
    private String fingerprint;

    private Map<String, String> metaData;

    public Record() {
        metaData = new HashMap<String, String>();
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, type name, entry count with
     * key and value pairs, start, end, metadata; a change to one side needs the same change on the
     * other.
     */
    protected Record(Parcel in) {
        super(in);
        dataTypeName = in.readString();
        int size = in.readInt();
        values = new HashMap<String, Value>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Value value = in.readParcelable(Value.class.getClassLoader());
            values.put(key, value);
        }
        startTime = in.readLong();
        endTime = in.readLong();
        // This metadata map is the only carrier of a fingerprint across the Parcel.
        metaData = in.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.dataTypeName);

        dest.writeInt(values.size());
        for (Map.Entry<String, Value> entry : values.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeMap(metaData);
    }

    public Map<String, Value> getValues() {
        return values;
    }

    /**
     * Creates the map on first use, so this works after the no-arg constructor.
     */
    public void setValue(String name, Value value) {
        if (values == null) {
            values = new HashMap<>();
        }
        values.put(name, value);
    }

    public void setValues(Map<String, Value> values) {
        this.values = values;
    }

    public DataType getDataType() {
        return DataTypeUtils.getDatabase().getDataType(dataTypeName);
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

    public String getDataTypeName() {
        return dataTypeName;
    }

    public Record setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
        return this;
    }


    protected void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    /**
     * Looks up by the field's name; a null field gives null, and so does a name with no entry.
     */
    public Value getValue(Field field) {
        if (field == null) {
            return null;
        } else {
            return values.get(field.getName());
        }
    }

    /**
     * Used by Builder.build; values is the map passed in, held as is.
     */
    protected Record(String dataTypeName, long startTime, long endTime, DeviceInfo deviceInfo, Map<String, Value> values, String devDataId, String dataCollectName) {
        this.setDeviceInfo(deviceInfo);
        this.dataTypeName = dataTypeName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.values = values;
        this.metaData = new HashMap<String, String>();
        this.setDevDataId(devDataId);
        this.setDataCollectorName(dataCollectName);
    }


    /**
     * Stores the fingerprint in metaData under a fixed key so it survives parceling;
     * unpackingFingerprint reads it back on the receiving side.
     */
    public void packingFingerprint() {
        String vanius = getVeinsFiled();
        if (!TextUtils.isEmpty(vanius)) {
            String fingerprint = DataSignUtil.getFingerprint(vanius, vanius.length());
            VLog.d("ValueFingerprint", "packingFingerprint for " + vanius + " fingerprint is " + fingerprint);
            if (metaData != null) {
                metaData.put("com.vivo.healthservice.fingerprint", fingerprint);
            }
        }
    }

    public void unpackingFingerprint() {
        if (metaData != null) {
            // A record without that key ends up with a null fingerprint.
            setFingerprint(metaData.get("com.vivo.healthservice.fingerprint"));
            VLog.d("ValueFingerprint", "unpackingFingerprint fingerprint is " + fingerprint);
        }
    }

    /**
     * Same computation as packingFingerprint, but it sets the field directly instead of writing
     * metadata.
     */
    public void generatorFingerprint() {
        String veinsFiled = getVeinsFiled();
        if (!TextUtils.isEmpty(veinsFiled)) {
            String fingerprint = DataSignUtil.getFingerprint(veinsFiled, veinsFiled.length());
            VLog.d("ValueFingerprint", "generatorFingerprint for " + veinsFiled + " fingerprint is " + fingerprint);
            setFingerprint(fingerprint);
        }
    }

    /**
     * Entries are sorted by key so the string does not depend on HashMap iteration order; for type
     * name "a", times 100 and 200, and one int entry "steps" = 5, the result is
     * "a100-200steps1-5".
     */
    protected String getVeinsFiled() {
        StringBuilder veinsfiledName = new StringBuilder();
        if (!TextUtils.isEmpty(dataTypeName)) {
            // The prefix in the replace call is dropped wherever it appears in the name.
            String repalceDataType = dataTypeName.replace("com.vivo.", "");
            veinsfiledName.append(repalceDataType);
        }
        veinsfiledName.append(startTime);
        veinsfiledName.append("-");
        veinsfiledName.append(endTime);
        if (values != null) {
            List<Map.Entry<String, Value>> list = new ArrayList<>(values.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, Value>>() {
                @Override
                public int compare(Map.Entry<String, Value> o1, Map.Entry<String, Value> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });

            for (Map.Entry<String, Value> item : list) {
                Value v = item.getValue();
                // Entries with a null payload add nothing, so they do not change the fingerprint.
                if (v.getValue() == null) {
                    continue;
                }
                int format = values.get(item.getKey()).getFormat();
                // 7 is the map format
                if (format == 7) {
                    Map<String, MapValue> valueMap = v.getValueMap();
                    // An empty or missing map is skipped in the same way as a null value.
                    if (valueMap == null || valueMap.size() == 0) {
                        continue;
                    }
                    veinsfiledName.append(item.getKey());
                    veinsfiledName.append(format);
                    veinsfiledName.append("-");
                    List<Map.Entry<String, MapValue>> mapKey = new ArrayList<>(valueMap.entrySet());
                    Collections.sort(mapKey, new Comparator<Map.Entry<String, MapValue>>() {
                        @Override
                        public int compare(Map.Entry<String, MapValue> o1, Map.Entry<String, MapValue> o2) {
                            return o1.getKey().compareTo(o2.getKey());
                        }
                    });

                    // Each map entry appends "-", key, "-", format, "-", value in key order; a key
                    // "m" holding {"k": format 1, value 3} yields "m7--k-1-3".
                    for (Map.Entry<String, MapValue> mapItem : mapKey) {
                        veinsfiledName.append("-");
                        veinsfiledName.append(mapItem.getKey());
                        veinsfiledName.append("-");
                        veinsfiledName.append(mapItem.getValue().getFormat());
                        veinsfiledName.append("-");
                        veinsfiledName.append(mapItem.getValue().getValue());
                    }
                } else {
                    veinsfiledName.append(item.getKey());
                    veinsfiledName.append(format);
                    veinsfiledName.append("-");
                    veinsfiledName.append(item.getValue().getValue());
                }
            }
        }
        return veinsfiledName.toString();
    }

    @Override
    public String toString() {
        return "Record{" +
                "dataTypeName='" + dataTypeName + '\'' +
                ", values=" + values +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", baseInfo=" + super.toString() +
                "}";
    }

    @Override
    public int compareTo(Record other) {
        // Any record sorts after null.
        if (other == null) {
            return 1;
        }
        long start = startTime - other.startTime;
        if (start > 0) {
            return 1;
        } else if (start < 0) {
            return -1;
        } else {
            // Equal start times are ordered by end time.
            return Long.compare(endTime, other.endTime);
        }
    }

    /**
     * Builder for this class.
     */
    public static class Builder {
        private DataCollector dataCollector;
        private Map<String, Value> values;
        private long startTime;
        private long endTime;
        private Map<String, String> metaData;
        private String devDataId;

        public Builder(DataCollector dataCollector) {
            this.dataCollector = dataCollector;
            this.values = new HashMap<String, Value>();
            this.metaData = new HashMap<String, String>();
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Each setFieldValue overload wraps the value in a Value carrying its format code and keys
         * it by field name; a later call with the same name replaces the earlier entry.
         */
        public Builder setFieldValue(Field field, int value) {
            Value item = new Value();
            item.setIntValue(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setFieldValue(Field field, float value) {
            Value item = new Value();
            item.setFloatValue(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setFieldValue(Field field, double value) {
            Value item = new Value();
            item.setDoubleValue(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setFieldValue(Field field, long value) {
            Value item = new Value();
            item.setLongValue(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setFieldValue(Field field, String value) {
            Value item = new Value();
            item.setStrValue(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setFieldValue(Field field, Map<String, MapValue> value) {
            Value item = new Value();
            item.setValueMap(value);
            this.values.put(field.getName(), item);
            return this;
        }

        public Builder setValue(String fieldName, Value value) {
            this.values.put(fieldName, value);
            return this;
        }

        public Builder setValue(Field field, Value value) {
            this.values.put(field.getName(), value);
            return this;
        }

        /**
         * Merges into the existing map rather than replacing it; keys present in both take the new
         * value.
         */
        public Builder setValues(Map<String, Value> values) {
            this.values.putAll(values);
            return this;
        }

        public Builder setDevDataId(String devDataId) {
            this.devDataId = devDataId;
            return this;
        }


        /**
         * Checks the collector through CheckHelper before reading the type name, device info and
         * name from it; the new record holds this Builder's values map, so further setters on the
         * same Builder also change that record.
         */
        public Record build() {
            CheckHelper.checkNotNull(dataCollector, "the dataCollector is null");
            return new Record(dataCollector.getDataType().getName(), startTime, endTime, dataCollector.getDeviceInfo(), values, devDataId, dataCollector.getName());
        }

    }

}
