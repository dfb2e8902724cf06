/* Stand-in for vivo Health Kit: the SummaryQuery operation (only its record kind is read here). */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryQuery extends BaseOperation {
    public static final Parcelable.Creator<SummaryQuery> CREATOR = new Parcelable.Creator<SummaryQuery>() {
        @Override
        public SummaryQuery createFromParcel(Parcel in) {
            return new SummaryQuery(in);
        }

        @Override
        public SummaryQuery[] newArray(int size) {
            return new SummaryQuery[size];
        }
    };

    /** Record kind 3: a summary, answered with one SummaryDataInfo rather than a list. */
    public SummaryQuery() {
        setDataRecordType(3);
    }

    protected SummaryQuery(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
