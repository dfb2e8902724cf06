/*
 * Holds a route's station list reply: a state code, a message, and a data block with the ordered
 * stations and a default price. Each station has a sequence, an id and an arrival time, all as
 * text. DataBean exposes its fields directly and has no getters.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RouteStationBean implements Serializable {
    public int stateCode;
    public String message;
    public DataBean data;

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public List<StationsBean> stations;
        /**
         * Kept beside the stations, not per station, so it is one price for the whole route.
         */
        public double defaultPrice;

        public static class StationsBean implements Serializable {
            /**
             * Text, not a number. Sorting by this string puts "10" before "2", so any ordering has
             * to parse it to an integer first.
             */
            public String sequence;
            public String station_id;
            public String arrive_time;

            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public String getStation_id() {
                return station_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public String getArrive_time() {
                return arrive_time;
            }

            public void setArrive_time(String arrive_time) {
                this.arrive_time = arrive_time;
            }
        }
    }
}
