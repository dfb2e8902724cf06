package com.landario.zuogongjiao.app.bean;

/**
 * The boarding / alighting station of a line detail (LineDetailDataBean.upStation, downStation):
 * the same record as a line's station, as the transfer beans hold it.
 */
public class UpDownStationBean extends StationBean {
    public int getStationNo() {
        return stationNo;
    }
}
