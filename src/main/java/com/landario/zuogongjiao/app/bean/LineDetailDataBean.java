/*
 * Holds the detail of a line for display: route attributes, the station list, a map path, the up
 * and down stations, and two further LineDetailDataBean values in firstDetail and secondDetail.
 * Each nested detail is a full instance, so it may carry its own route, stations and path in turn.
 * Each field is public and also has a getter and setter that only read or write it.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class LineDetailDataBean implements Serializable {
    public RouteBean route;
    public List<StationBean> station;
    public LineDetailDataBean firstDetail;
    public LineDetailDataBean secondDetail;
    public MapPathBean mapPath;
    public UpDownStationBean upStation;
    public UpDownStationBean downStation;

    public LineDetailDataBean getFirstDetail() {
        return firstDetail;
    }

    public void setFirstDetail(LineDetailDataBean firstDetail) {
        this.firstDetail = firstDetail;
    }

    public List<StationBean> getStation() {
        return station;
    }

    public void setStation(List<StationBean> station) {
        this.station = station;
    }

    public LineDetailDataBean getSecondDetail() {
        return secondDetail;
    }

    public void setSecondDetail(LineDetailDataBean secondDetail) {
        this.secondDetail = secondDetail;
    }

    public MapPathBean getMapPath() {
        return mapPath;
    }

    public void setMapPath(MapPathBean mapPath) {
        this.mapPath = mapPath;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    public UpDownStationBean getUpStation() {
        return upStation;
    }

    public void setUpStation(UpDownStationBean upStation) {
        this.upStation = upStation;
    }

    public UpDownStationBean getDownStation() {
        return downStation;
    }

    public void setDownStation(UpDownStationBean downStation) {
        this.downStation = downStation;
    }

    /**
     * An inner class that keeps reversal as an int but price, distance, times and ids as Strings;
     * parse these before arithmetic.
     */
    public class RouteBean implements Serializable {
        public int reversal;
        public String citycode;
        public String endTime;
        public String startTime;
        public String direction;
        public String routeId;
        public String endStation;
        public String startStation;
        public String price;
        public String id;
        public String routeName;
        public String status;
        public String distance;
    }

    public class MapPathBean implements Serializable {
        public List<PathBean> path;

        /**
         * Path points carry longitude and latitude as Strings, so they must be parsed to numbers
         * before drawing or measuring.
         */
        public class PathBean implements Serializable {
            public String longitude;
            public String latitude;
        }
    }
}
