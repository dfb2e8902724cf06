/* Stand-in for vivo Health Kit: the WorkoutInsert operation (only its record kind is read here). */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkoutInsert extends BaseOperation {
    public static final Parcelable.Creator<WorkoutInsert> CREATOR = new Parcelable.Creator<WorkoutInsert>() {
        @Override
        public WorkoutInsert createFromParcel(Parcel in) {
            return new WorkoutInsert(in);
        }

        @Override
        public WorkoutInsert[] newArray(int size) {
            return new WorkoutInsert[size];
        }
    };

    public WorkoutInsert() {
    }

    protected WorkoutInsert(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
