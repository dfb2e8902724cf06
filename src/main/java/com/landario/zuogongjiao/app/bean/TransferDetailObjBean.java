/*
 * Serializable description of a two-route transfer trip: the route summary with its stations, the
 * stations of the transfer path, every station of each route, and number lists per route for
 * drawing. Two private flags with accessors record, per route, whether its icons count as drawn.
 * The nested types are non-static inner classes that also implement Serializable. Serializing any
 * of them writes its enclosing objects too, up to this class.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class TransferDetailObjBean implements Serializable {

    public TransferRoute transferRoute;
    public List<TransferStationList> transferStationList;
    public List<StationBean> firstRouteStationList; //第一条线路的全部站点
    public List<StationBean> secondRouteStationList; //第二条线路的全部站点
    public List<List<Double>> firstAssitList; //第一条路线渲染用的列表集合
    public List<List<Double>> secondAssitList; //第二条路线渲染用的列表集合
    private boolean isFirstExmp; //作为一个判断是否渲染图标的标准，默认false代表第一条路线的避免再次渲染
    private boolean isSecondExmp; //作为一个判断是否渲染图标的标准，默认false代表第二条路线的避免再次渲染


    public boolean isFirstExmp() {
        return isFirstExmp;
    }

    public void setFirstExmp(boolean firstExmp) {
        isFirstExmp = firstExmp;
    }

    public boolean isSecondExmp() {
        return isSecondExmp;
    }

    public void setSecondExmp(boolean secondExmp) {
        isSecondExmp = secondExmp;
    }

    /**
     * Transfer summary: trip start and end names and coordinates, the boarding and alighting
     * stations and each leg's name, distance, stop count, ride time and time. It also holds a
     * third distance and time, the leg routes and stations, a route collection and nearest buses.
     */
    public class TransferRoute implements Serializable {
        private String startName;
        private String endName;
        public StationBean upStation;
        public StationBean downStation;

        public String firstStationName;
        public String firstDistance;
        public String firstStations;
        public String firstTakesTime;
        public String firstTime;

        public String secondStationName;
        public String secondDistance;
        public String secondStations;
        public String secondTakesTime;
        public String secondTime;

        public String thirdDistance;
        public String thirdTime;

        public RouteBean firstRoute;
        public RouteBean secondRoute;

        public StationBean firstStation;
        public StationBean secondStation;

        public String type;
        /**
         * Typed Object, so these hold whatever was assigned, and readers must check the runtime
         * type before casting.
         */
        public Object firstNearestBus;
        public Object secondNearestBus;
        public RouteCollectionBean routeCollection;

        /**
         * Start and end coordinates are strings here, unlike the double fields of StationBean, so
         * convert them before any map math.
         */
        private String startLatitude;
        private String startLongitude;
        private String endLongitude;
        private String endLatitude;

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getStartLongitude() {
            return startLongitude;
        }

        public void setStartLongitude(String startLongitude) {
            this.startLongitude = startLongitude;
        }

        public String getEndLongitude() {
            return endLongitude;
        }

        public void setEndLongitude(String endLongitude) {
            this.endLongitude = endLongitude;
        }

        public String getEndLatitude() {
            return endLatitude;
        }

        public void setEndLatitude(String endLatitude) {
            this.endLatitude = endLatitude;
        }

        public String getStartName() {
            return startName;
        }

        public void setStartName(String startName) {
            this.startName = startName;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        /**
         * Full route record for each leg, with times, price and distance kept as strings.
         */
        public class RouteBean implements Serializable {

            public String cityCode;
            public String direction;
            public String distance;
            public String endStation;
            public String endTime;
            public String id;
            public String price;
            public String reversal;
            public String routeId;
            public String routeName;
            public String routeNo;
            public String routeType;
            public String shortName;
            public String startStation;
            public String startTime;
            public String status;

        }

        /**
         * Its fields starStation and starTime differ in spelling from startStation and startTime
         * in RouteBean, so code copying between the two must map them by hand.
         */
        public class RouteCollectionBean implements Serializable {
            public String direction;
            public String endStation;
            public String endTime;
            public String routeId;
            public String routeName;
            public String starStation;
            public String starTime;

        }
    }

    /**
     * One station on the transfer path. stationName starts as an empty string, so reading it gives
     * null only if null is assigned.
     */
    public class TransferStationList implements Serializable {

        public String stationName = ""; //站点名
        public double latitude;
        public double longitude;
        public String stationId; //站点id
        public int stationNo; //站点序号
    }
}
