/* Stand-in for vivo Health Kit: a request to the health service (action, caller, permissions, payload). */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.bean.Permission;

import java.util.ArrayList;

public class RequestData extends BaseData {
    public static final Parcelable.Creator<RequestData> CREATOR = new Parcelable.Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
    private String pkgName;
    private String action;
    private String extraField;
    private ArrayList<Permission> permissions;

    public RequestData() {
    }

    protected RequestData(Parcel in) {
        super(in);
        pkgName = in.readString();
        action = in.readString();
        extraField = in.readString();
        permissions = in.createTypedArrayList(Permission.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pkgName);
        dest.writeString(action);
        dest.writeString(extraField);
        dest.writeTypedList(permissions);
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtraField() {
        return extraField;
    }

    public void setExtraField(String extraField) {
        this.extraField = extraField;
    }

    public ArrayList<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(ArrayList<Permission> permissions) {
        this.permissions = permissions;
    }
}
