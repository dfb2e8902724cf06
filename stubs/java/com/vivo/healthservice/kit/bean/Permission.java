/* Stand-in for vivo Health Kit: a data type and the access (1 read, 2 write/read) an app holds on it. */
package com.vivo.healthservice.kit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Permission implements Parcelable {
    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {
        @Override
        public Permission createFromParcel(Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(int size) {
            return new Permission[size];
        }
    };
    private String dataTypeName;
    private int userPermission;

    public Permission() {
    }

    protected Permission(Parcel in) {
        dataTypeName = in.readString();
        userPermission = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataTypeName);
        dest.writeInt(userPermission);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public int getUserPermission() {
        return userPermission;
    }

    public void setUserPermission(int userPermission) {
        this.userPermission = userPermission;
    }

    @Override
    public String toString() {
        return "Permission{" + "dataTypeName=" + dataTypeName + ", " + "userPermission=" + userPermission + ", " + "}";
    }
}
