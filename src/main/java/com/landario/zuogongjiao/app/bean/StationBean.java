/*
 * Serializable record of one station: identity, order number, coordinates and vehicle counts.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;

public class StationBean implements Serializable {

    public boolean busType;
    public String name;
    public String stationId;
    public int stationNo;
    public int location;
    public double latitude;
    public double longitude;
    /**
     * These three counts are strings that default to "0", so a record whose counts were never
     * filled reads as zero rather than null.
     */
    public String left = "0";
    public String right = "0";
    public String all = "0";
    public int carNumOn;
    public String type;
    public int carNumBetween;
}
