/*
 * Wraps a LinkedList of StationListBean entries; the getter hands back the stored list itself, so
 * changes made through it alter this bean.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;
import com.landario.zuogongjiao.app.bean.StationListBean;
import java.util.LinkedList;

public class SiteElectronicMapBean implements Serializable {
    public LinkedList<StationListBean> stationList;

    public LinkedList<StationListBean> getStationList() {
        return stationList;
    }

    public void setStationList(LinkedList<StationListBean> stationList) {
        this.stationList = stationList;
    }
}
