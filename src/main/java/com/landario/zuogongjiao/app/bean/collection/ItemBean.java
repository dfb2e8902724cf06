/*
 * Pairs an int named dot with a station name string. Both are given to the constructor and can be
 * read or replaced through accessors.
 */
package com.landario.zuogongjiao.app.bean.collection;

public class ItemBean {
    private int dot;
    private String stationName;

    /**
     * There is no no-arg constructor, so both values are needed to create an instance.
     */
    public ItemBean(int dot, String stationName) {
        this.dot = dot;
        this.stationName = stationName;
    }

    public int getDot() {
        return dot;
    }

    public void setDot(int dot) {
        this.dot = dot;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
