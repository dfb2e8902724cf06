/*
 * Answer describing one trip's track: the vehicle, a route summary, the points of the line path
 * and the stations along it.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class TripTrajectoryBean {

    public String msg;
    public ObjBean obj;
    public String statusCode;
    public boolean success;

    public class ObjBean {

        public Bus bus;
        public RouteDesc routeDesc;
        /**
         * Coordinates here are strings, so parse each latitude and longitude before plotting.
         * Points keep the order of the list.
         */
        public List<LinePath> linePath;
        public List<Stations> stations;

        public class Bus {

            public String busId;
            public String busNumber;
        }

        public class RouteDesc {

            public String distance;
            public String endtime;
            public String starttime;
            public String direction;
            public String routename;
            public String time;
        }

        public class LinePath {

            public String latitude;
            public String longitude;
        }

        public class Stations {

            public String latitude;
            public String longitude;
            public String name;
            public String stationNo;
            public String stationid;
        }
    }
}
