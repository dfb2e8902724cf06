/*
 * Record for one station in a list, with coordinates, distance, served route names, section end
 * points and flags for an empty list and progress.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class StationListBean {

    public int stationNo;
    public int stationFlag;
    public String cityCode;
    public String stationId;
    public boolean isListNull;
    /**
     * Transient, so serializers that honor the modifier leave this error object out.
     */
    public transient Throwable e;

    public int id;
    public double longitude;
    public double latitude;
    public String name;
    public int stationStatus;
    public double distance;
    public boolean isProgress = false;
    public List<String> routeNameList; //线路列表
    public double longitudeIn; //区间起始点经度
    public double latitudeIn; //区间起始点纬度
    public double longitudeOut; //区间结束点经度
    public double latitudeOut; //区间结束点纬度

}
