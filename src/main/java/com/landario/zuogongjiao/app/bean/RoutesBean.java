/*
 * Holds a reply whose obj block carries a list of stations and a list of routes, reusing
 * StationListBean and LineBean as the element types.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;
import com.landario.zuogongjiao.app.bean.LineBean;
import com.landario.zuogongjiao.app.bean.StationListBean;

public class RoutesBean implements Serializable {
    public ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public static class ObjBean implements Serializable {
        public List<StationListBean> stationList;
        /**
         * Named routeList, but its elements are LineBean objects, so callers read route data
         * through LineBean's members.
         */
        public List<LineBean> routeList;

        public List<StationListBean> getStationList() {
            return stationList;
        }

        public void setStationList(List<StationListBean> stationList) {
            this.stationList = stationList;
        }

        public List<LineBean> getRouteList() {
            return routeList;
        }

        public void setRouteList(List<LineBean> routeList) {
            this.routeList = routeList;
        }
    }
}
