/*
 * Maps a detail response: stateCode and message wrap one DataBean describing a line run with its
 * route, vehicle, driver, state, schedule state and price. The DataBean also holds a stations list
 * ordered by sequence and a point list of lng and lat coordinates.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class CustomLineDetailsBean {


    public DataBean data;
    public int stateCode;
    public String message;
    public static class DataBean {
        public String line_name;
        public String route_id;
        public String star_station;
        public String end_station;
        public int upStationNo;
        public int downStationNo;
        public String vehicleId;
        /**
         * A boxed Integer, unlike upStationNo and downStationNo: it can be null, while the int
         * fields read 0 when unset.
         */
        public Integer busStation;
        public String driverName;
        public String state;
        public String stateName;
        public String price;
        public String scheduleState;
        public String upStationName;
        public String vehicleName;
        public String checkTime;
        public String driverId;
        public String startDate;
        public List<StationsBean> stations;
        public List<PointBean> point;

        /**
         * Each stop has a sequence number and two coordinate pairs, the plain latitude/longitude
         * and the entrance_ ones, which are equal in the sample; arrive_time is kept as text, not
         * as a time type.
         */
        public static class StationsBean {
            /**
             * entrance_latitude : 30.755933
             * station_id : ycg
             * id : 4
             * entrance_longitude : 104.023597
             * arrive_time : 02-03 08:28:
             * latitude : 30.755933
             * sequence : 1
             * longitude : 104.023597
             */

            public double entrance_latitude;
            public String station_id;
            public int id;
            public double entrance_longitude;
            public String arrive_time;
            public double latitude;
            public int sequence;
            public double longitude;
        }

        public static class PointBean {
            /**
             * lng : 113.568341
             * lat : 22.227406
             */
            public double lng;
            public double lat;
        }
    }
}
