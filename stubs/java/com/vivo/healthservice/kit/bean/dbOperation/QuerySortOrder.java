/* Stand-in for vivo Health Kit: how query results are sorted (orderType 1 = by start time). */
package com.vivo.healthservice.kit.bean.dbOperation;

import android.os.Parcel;
import android.os.Parcelable;

public class QuerySortOrder implements Parcelable {
    public static final Parcelable.Creator<QuerySortOrder> CREATOR = new Parcelable.Creator<QuerySortOrder>() {
        @Override
        public QuerySortOrder createFromParcel(Parcel in) {
            return new QuerySortOrder(in);
        }

        @Override
        public QuerySortOrder[] newArray(int size) {
            return new QuerySortOrder[size];
        }
    };
    private int orderType;
    private boolean ascending;

    public QuerySortOrder() {
    }

    protected QuerySortOrder(Parcel in) {
        orderType = in.readInt();
        ascending = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderType);
        dest.writeByte((byte) (ascending ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public String toString() {
        return "QuerySortOrder{" + "orderType=" + orderType + ", " + "ascending=" + ascending + ", " + "}";
    }
}
