/*
 * Holds a search result for lines and stations in two independent branches: data carries route
 * entries and station entries, while obj carries stations and points of interest with coordinates,
 * and status sits beside both. Every value is a String or a List of nested beans, and nothing is
 * parsed, checked or derived, so IDs, directions and coordinates reach callers exactly as stored.
 * Every class implements Serializable, so the whole tree can go through Java object serialization
 * if the List instances placed in it are serializable too.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class SearchLineStationBean implements Serializable {
    /**
     * status is text, so comparing it with a code needs equals rather than ==, and it stays null
     * when never assigned.
     */
    public String status;
    /**
     * data and obj are independent branches; either reference is null until set, so check each
     * before reading its lists.
     */
    public DataBean data;
    public ObjBean obj;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Both getters return the stored List references, not copies, so adding or removing entries
     * through them changes this bean.
     */
    public static class DataBean implements Serializable {
        public List<SearchLineStationBean.SearchDataBean.SearchDataRoute> route;
        public List<SearchLineStationBean.SearchDataBean.SearchDataStation> station;

        public List<SearchLineStationBean.SearchDataBean.SearchDataRoute> getRoute() {
            return route;
        }

        public void setRoute(List<SearchLineStationBean.SearchDataBean.SearchDataRoute> route) {
            this.route = route;
        }

        public List<SearchLineStationBean.SearchDataBean.SearchDataStation> getStation() {
            return station;
        }

        public void setStation(List<SearchLineStationBean.SearchDataBean.SearchDataStation> station) {
            this.station = station;
        }
    }

    /**
     * Has no fields of its own; it only groups the route and station element types that DataBean's
     * lists hold.
     */
    public static class SearchDataBean implements Serializable {

        /**
         * All four values are Strings, so a numeric route ID or direction code has to be parsed by
         * the caller.
         */
        public static class SearchDataRoute implements Serializable {
            public String endStation;
            public String routeName;
            public String routeId;
            public String direction;

            public String getEndStation() {
                return endStation;
            }

            public void setEndStation(String endStation) {
                this.endStation = endStation;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getRouteId() {
                return routeId;
            }

            public void setRouteId(String routeId) {
                this.routeId = routeId;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }
        }

        /**
         * Uses stationId in camel case, whereas StationsBean under obj spells it stationid, so
         * copying between the branches must map the two names by hand.
         */
        public static class SearchDataStation implements Serializable {
            public String name;
            public String stationId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStationId() {
                return stationId;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }
        }
    }

    public static class ObjBean implements Serializable {
        public List<SearchLineStationBean.ObjBean.StationsBean> stations;
        public List<SearchLineStationBean.ObjBean.MyPois> myPois;

        public List<SearchLineStationBean.ObjBean.StationsBean> getStations() {
            return stations;
        }

        public void setStations(List<SearchLineStationBean.ObjBean.StationsBean> stations) {
            this.stations = stations;
        }

        public List<SearchLineStationBean.ObjBean.MyPois> getMyPois() {
            return myPois;
        }

        public void setMyPois(List<SearchLineStationBean.ObjBean.MyPois> myPois) {
            this.myPois = myPois;
        }

        /**
         * latitude and longitude are text; Double.parseDouble turns them into numbers and throws
         * NumberFormatException for empty or malformed text and NullPointerException for null.
         */
        public static class StationsBean implements Serializable {
            public String name;
            public String stationid;
            public String latitude;
            public String longitude;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStationid() {
                return stationid;
            }

            public void setStationid(String stationid) {
                this.stationid = stationid;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * Its lower-case field names (routename, endstation) differ from SearchDataRoute's
         * routeName and endStation, so the two types cannot be filled from each other by matching
         * names.
         */
        public static class RoutesBean implements Serializable {
            public String routetype;
            public String routename;
            public String endstation;

            public String getRoutetype() {
                return routetype;
            }

            public void setRoutetype(String routetype) {
                this.routetype = routetype;
            }

            public String getRoutename() {
                return routename;
            }

            public void setRoutename(String routename) {
                this.routename = routename;
            }

            public String getEndstation() {
                return endstation;
            }

            public void setEndstation(String endstation) {
                this.endstation = endstation;
            }
        }

        /**
         * Coordinates here are named lon and lat rather than longitude and latitude, and lon comes
         * first, so code building a point from them must keep the order straight.
         */
        public static class MyPois implements Serializable {
            public String name;
            public String lon;
            public String lat;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }
        }
    }
}
