// Stand-in for AMap search SDK: a bus stop (id, name, position).
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class BusStationItem implements Parcelable {
    private String busStationId = "", busStationName = "", cityCode = "", adCode = "";
    private LatLonPoint latLonPoint;

    public BusStationItem() {}

    public String getBusStationId() { return busStationId; }
    public void setBusStationId(String s) { busStationId = s; }
    public String getBusStationName() { return busStationName; }
    public void setBusStationName(String s) { busStationName = s; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public void setLatLonPoint(LatLonPoint p) { latLonPoint = p; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String s) { cityCode = s; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String s) { adCode = s; }

    @Override public String toString() { return busStationName; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(busStationId);
        out.writeString(busStationName);
        out.writeString(cityCode);
        out.writeString(adCode);
        out.writeParcelable(latLonPoint, flags);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override public BusStationItem createFromParcel(Parcel in) {
            BusStationItem b = new BusStationItem();
            b.busStationId = in.readString();
            b.busStationName = in.readString();
            b.cityCode = in.readString();
            b.adCode = in.readString();
            b.latLonPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
            return b;
        }

        @Override public BusStationItem[] newArray(int size) { return new BusStationItem[size]; }
    };
}
