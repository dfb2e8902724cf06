/*
 * Holds one entry of four values: an int named stationIconSrc plus three strings for station name,
 * nearByNear and length. All four are passed to the single constructor and can be replaced later
 * through setters.
 */
package com.landario.zuogongjiao.app.bean;

public class NearByBean {
    private int stationIconSrc;
    private String stationName;
    private String nearByNear;
    /**
     * length is stored as a String, so any unit or number format stays whatever the caller
     * supplied.
     */
    private String length;

    /**
     * There is no no-arg constructor, so every instance must be built with all four values at
     * once.
     */
    public NearByBean(int stationIconSrc, String stationName, String nearByNear, String length) {
        this.stationIconSrc = stationIconSrc;
        this.stationName = stationName;
        this.nearByNear = nearByNear;
        this.length = length;
    }

    public int getStationIconSrc() {
        return stationIconSrc;
    }

    public void setStationIconSrc(int stationIconSrc) {
        this.stationIconSrc = stationIconSrc;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getNearByNear() {
        return nearByNear;
    }

    public void setNearByNear(String nearByNear) {
        this.nearByNear = nearByNear;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
