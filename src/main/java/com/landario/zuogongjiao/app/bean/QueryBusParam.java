/*
 * Bus query parameters: city code, route id, direction, destination station number and two flags.
 * They are set all at once through the only constructor and can then be read or changed through
 * getters and setters.
 */
package com.landario.zuogongjiao.app.bean;

public class QueryBusParam {
    private String cityCode;
    private String routeId;//路线ID
    private String direction;      //上下行
    private String destStationNo;//序列站点
    /**
     * A plain flag carried with the query; this class never reads it itself.
     */
    private boolean select;
    private boolean ignoreStationInfo;//忽略站点信息

    public boolean isIgnoreStationInfo() {
        return ignoreStationInfo;
    }

    public void setIgnoreStationInfo(boolean ignoreStationInfo) {
        this.ignoreStationInfo = ignoreStationInfo;
    }

    /**
     * There is no default constructor, so every instance is made here with all six values. The two
     * booleans come last, select then ignoreStationInfo; swapping them at a call site still
     * compiles, so the order must be checked by hand.
     */
    public QueryBusParam(String cityCode, String routeId, String direction, String destStationNo, boolean select, boolean ignoreStationInfo) {
        this.cityCode = cityCode;
        this.routeId = routeId;
        this.direction = direction;
        this.destStationNo = destStationNo;
        this.select = select;
        this.ignoreStationInfo = ignoreStationInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDestStationNo() {
        return destStationNo;
    }

    public void setDestStationNo(String destStationNo) {
        this.destStationNo = destStationNo;
    }

    /**
     * Only stores and returns the flag; nothing else in this class depends on it.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
