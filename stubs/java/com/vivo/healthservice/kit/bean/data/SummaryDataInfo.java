/* Stand-in for vivo Health Kit: summary values read from the health service. */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryDataInfo implements Parcelable {
    public static final Parcelable.Creator<SummaryDataInfo> CREATOR = new Parcelable.Creator<SummaryDataInfo>() {
        @Override
        public SummaryDataInfo createFromParcel(Parcel in) {
            return new SummaryDataInfo(in);
        }

        @Override
        public SummaryDataInfo[] newArray(int size) {
            return new SummaryDataInfo[size];
        }
    };

    public SummaryDataInfo() {
    }

    protected SummaryDataInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SummaryDataInfo{" + "}";
    }
}
