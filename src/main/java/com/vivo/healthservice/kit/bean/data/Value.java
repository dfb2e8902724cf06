/*
 * Tagged value that pairs a numeric format code with one boxed payload and writes both to a
 * Parcel. Each typed setter sets the matching code along with the payload. writeToParcel, the
 * Parcel constructor and readFromParcel all branch on that code to choose how the payload is
 * written or read, so the three must stay in step. Typed getters check the payload's runtime type
 * and return null on a mismatch.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class Value implements Parcelable {

    public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
    // format codes: 1 int, 2 float, 3 double, 4 long, 5 string, 6 blob, 7 map
    private int format;
    /**
     * Int, float, double and long payloads are boxed, blob is a byte[], and map is a Map<String,
     * MapValue>.
     */
    private Object value;

    public Value() {
    }

    protected Value(Parcel in) {
        format = in.readInt();
        // An unknown format code reads nothing more and leaves value null, matching writeToParcel,
        // which writes only the code in that case.
        if (1 == format) {
            value = in.readInt();
        } else if (2 == format) {
            value = in.readFloat();
        } else if (3 == format) {
            value = in.readDouble();
        } else if (4 == format) {
            value = in.readLong();
        } else if (5 == format) {
            value = in.readString();
        } else if (6 == format) {
            value = in.createByteArray();
        } else if (7 == format) {
            int size = in.readInt();
            Map<String, MapValue> tempMap = new HashMap<String, MapValue>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                MapValue value = in.readParcelable(MapValue.class.getClassLoader());
                tempMap.put(key, value);
            }
            value = tempMap;
        }
    }

    /**
     * Same decoding as the Parcel constructor, applied to an existing instance.
     */
    public void readFromParcel(Parcel in) {
        format = in.readInt();
        if (1 == format) {
            value = in.readInt();
        } else if (2 == format) {
            value = in.readFloat();
        } else if (3 == format) {
            value = in.readDouble();
        } else if (4 == format) {
            value = in.readLong();
        } else if (5 == format) {
            value = in.readString();
        } else if (6 == format) {
            value = in.createByteArray();
        } else if (7 == format) {
            int size = in.readInt();
            Map<String, MapValue> tempMap = new HashMap<String, MapValue>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                MapValue value = in.readParcelable(MapValue.class.getClassLoader());
                tempMap.put(key, value);
            }
            value = tempMap;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        if (1 == format) {
            dest.writeInt((Integer) value);
        } else if (2 == format) {
            dest.writeFloat((Float) value);
        } else if (3 == format) {
            dest.writeDouble((Double) value);
        } else if (4 == format) {
            dest.writeLong((Long) value);
        } else if (5 == format) {
            dest.writeString((String) value);
        } else if (6 == format) {
            dest.writeByteArray((byte[]) value);
        } else if (7 == format) {
            Map<String, MapValue> tempMap = (Map<String, MapValue>) value;
            // Map payload is a count followed by key and MapValue pairs, the layout both readers
            // expect.
            dest.writeInt(tempMap.size());
            for (Map.Entry<String, MapValue> item : tempMap.entrySet()) {
                dest.writeString(item.getKey());
                dest.writeParcelable(item.getValue(), flags);
            }
        }
    }

    /**
     * Changes only the code, not the payload, so it can break the match that writeToParcel depends
     * on.
     */
    public void setFormat(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }

    public Object getValue() {
        return value;
    }


    public Integer getIntValue() {
        // No widening: an int stored here yields null from getLongValue.
        if (value instanceof Integer) {
            return (Integer)value;
        }
        return null;
    }

    public void setIntValue(Integer value) {
        this.format = 1;
        this.value = value;
    }

    public Float getFloatValue() {
        if (value instanceof Float) {
            return (Float)value;
        }
        return null;
    }

    public void setFloatValue(Float value) {
        this.format = 2;
        this.value = value;
    }

    public Double getDoubleValue() {
        if (value instanceof Double) {
            return (Double)value;
        }
        return null;
    }

    public void setDoubleValue(Double value) {
        this.format = 3;
        this.value = value;
    }

    public Long getLongValue() {
        if (value instanceof Long) {
            return (Long)value;
        }
        return null;
    }

    public void setLongValue(Long value) {
        this.format = 4;
        this.value = value;
    }

    public String getStrValue() {
        if (value instanceof String) {
            return (String)value;
        }
        return null;
    }

    public void setStrValue(String value) {
        this.format = 5;
        this.value = value;
    }

    public byte[] getBlobValue() {
        if (value instanceof byte[]) {
            return (byte[])value;
        }
        return null;
    }

    public void setBlobValue(byte[] value) {
        this.format = 6;
        this.value = value;
    }

    public Map<String, MapValue> getValueMap() {
        if (value instanceof Map) {
            return (Map<String, MapValue>)value;
        }
        return null;
    }

    public void setValueMap(Map<String, MapValue> value) {
        this.format = 7;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Value{" +
                "format=" + format +
                ", value=" + value +
                '}';
    }
}
