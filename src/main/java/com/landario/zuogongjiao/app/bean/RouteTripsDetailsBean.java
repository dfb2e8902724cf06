/*
 * Holds a trip's detail reply: a state code, a message, and a data block with the line name, the
 * stations and a separate list of points. Stations carry an arrival time and an id as text and
 * their coordinates as doubles. Points are bare lat/lng pairs. The two lists are independent and
 * have no index link between them, so a station's position comes from its own fields, not from the
 * point at the same index.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RouteTripsDetailsBean implements Serializable {
    public int stateCode;
    public DataBean data;
    public String message;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        /**
         * The fully qualified names point to the nested classes declared below, so this is the
         * same type as a plain StationsBean.
         */
        public List<RouteTripsDetailsBean.DataBean.StationsBean> stations;
        public String line_name;
        /**
         * Each point is only a coordinate pair with no id or time. Code that draws or walks the
         * trip reads this list in its own order, apart from the stations.
         */
        public List<RouteTripsDetailsBean.DataBean.PointBean> point;

        public List<RouteTripsDetailsBean.DataBean.StationsBean> getStations() {
            return stations;
        }

        public void setStations(List<RouteTripsDetailsBean.DataBean.StationsBean> stations) {
            this.stations = stations;
        }

        public String getLine_name() {
            return line_name;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
        }

        public List<RouteTripsDetailsBean.DataBean.PointBean> getPoint() {
            return point;
        }

        public void setPoint(List<RouteTripsDetailsBean.DataBean.PointBean> point) {
            this.point = point;
        }

        public static class StationsBean implements Serializable {
            public String arrive_time;
            public String station_id;
            /**
             * Doubles default to 0.0. A station never given coordinates therefore sits at latitude
             * 0, longitude 0, rather than being null.
             */
            public double latitude;
            public double longitude;

            public String getArrive_time() {
                return arrive_time;
            }

            public void setArrive_time(String arrive_time) {
                this.arrive_time = arrive_time;
            }

            public String getStation_id() {
                return station_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        public static class PointBean implements Serializable {
            /**
             * The field names differ from StationsBean, which uses latitude/longitude. Code that
             * reads both types must use each type's own names.
             */
            public double lat;
            public double lng;

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
