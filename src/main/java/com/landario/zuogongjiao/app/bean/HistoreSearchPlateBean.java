/*
 * Mutable holder for one search record made of three strings: city code, bus number and route
 * name. The getters and setters do no checking, so any value may be null.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * 功能：保存查询车牌的历史记录
 */
public class HistoreSearchPlateBean {
    private String cityCode;
    private String busnum;
    private String routename;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getBusnum() {
        return busnum;
    }

    public void setBusnum(String busnum) {
        this.busnum = busnum;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }
}
