// Stand-in for AMap location SDK: one position fix (or the error that kept it from being made).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private String city = "", cityCode = "", adCode = "", address = "", poiName = "", province = "", district = "";
    private int locationType = LOCATION_TYPE_GPS;

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int c) { errorCode = c; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String s) { errorInfo = s; }
    public String getCity() { return city; }
    public void setCity(String s) { city = s; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String s) { cityCode = s; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String s) { adCode = s; }
    public String getAddress() { return address; }
    public void setAddress(String s) { address = s; }
    public String getPoiName() { return poiName; }
    /** The area of interest around the position; the stand-in knows only the POI name. */
    public String getAoiName() { return poiName; }
    public void setPoiName(String s) { poiName = s; }
    public String getProvince() { return province; }
    public void setProvince(String s) { province = s; }
    public String getDistrict() { return district; }
    public void setDistrict(String s) { district = s; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int t) { locationType = t; }
}
