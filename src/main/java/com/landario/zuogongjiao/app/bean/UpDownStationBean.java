/*
 * Adds only a getter for the stationNo field inherited from StationBean.
 */
package com.landario.zuogongjiao.app.bean;

public class UpDownStationBean extends StationBean {

    public int getStationNo() {
        return stationNo;
    }
}
