/* Stand-in for vivo Health Kit: an event exchanged with the health service. */
package com.vivo.healthservice.kit.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

public class HeathKitEvent implements Parcelable {
    public static final Parcelable.Creator<HeathKitEvent> CREATOR = new Parcelable.Creator<HeathKitEvent>() {
        @Override
        public HeathKitEvent createFromParcel(Parcel in) {
            return new HeathKitEvent(in);
        }

        @Override
        public HeathKitEvent[] newArray(int size) {
            return new HeathKitEvent[size];
        }
    };
    private String type;
    private String data;

    public HeathKitEvent() {
    }

    protected HeathKitEvent(Parcel in) {
        type = in.readString();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HeathKitEvent{" + "type=" + type + ", " + "data=" + data + ", " + "}";
    }
}
