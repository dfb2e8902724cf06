/* Stand-in for vivo Health Kit: one entry of a map-typed field value. */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MapValue implements Parcelable {
    public static final Parcelable.Creator<MapValue> CREATOR = new Parcelable.Creator<MapValue>() {
        @Override
        public MapValue createFromParcel(Parcel in) {
            return new MapValue(in);
        }

        @Override
        public MapValue[] newArray(int size) {
            return new MapValue[size];
        }
    };
    private int format;
    private String value;

    public MapValue() {
    }

    protected MapValue(Parcel in) {
        format = in.readInt();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MapValue{" + "format=" + format + ", " + "value=" + value + ", " + "}";
    }
}
