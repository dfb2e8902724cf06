/* Stand-in for vivo Health Kit: an app's answer to a health service event. */
package com.vivo.healthservice.kit.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

public class EventResult implements Parcelable {
    public static final Parcelable.Creator<EventResult> CREATOR = new Parcelable.Creator<EventResult>() {
        @Override
        public EventResult createFromParcel(Parcel in) {
            return new EventResult(in);
        }

        @Override
        public EventResult[] newArray(int size) {
            return new EventResult[size];
        }
    };
    private int code;
    private String msg;
    private String data;

    public EventResult() {
    }

    protected EventResult(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventResult{" + "code=" + code + ", " + "msg=" + msg + ", " + "data=" + data + ", " + "}";
    }
}
