/*
 * Holds a search reply grouped into stations, routes and the user's own places. All three lists
 * share the SearchDataBean element type, so they can be joined into one list with heading rows
 * built by SearchDataBean(String).
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;
import com.landario.zuogongjiao.app.bean.SearchDataBean;

public class SearchBean implements Serializable {
    public ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * Serializable like the outer bean. Its three lists are separate fields, and each stays null
     * when it is not set.
     */
    public static class ModelBean implements Serializable {
        public List<SearchDataBean> stations;
        public List<SearchDataBean> routes;
        public List<SearchDataBean> myPois;

        public List<SearchDataBean> getStations() {
            return stations;
        }

        public void setStations(List<SearchDataBean> stations) {
            this.stations = stations;
        }

        public List<SearchDataBean> getRoutes() {
            return routes;
        }

        public void setRoutes(List<SearchDataBean> routes) {
            this.routes = routes;
        }

        public List<SearchDataBean> getMyPois() {
            return myPois;
        }

        public void setMyPois(List<SearchDataBean> myPois) {
            this.myPois = myPois;
        }
    }
}
