/*
 * Describes the answer listing the routes that serve one station: a success flag, message and
 * status code, then one entry per route. Each entry pairs the route's base-line data with the
 * real-time position and details of a vehicle. Every nested type is a non-static inner class, so
 * code that builds one with new needs an instance of the enclosing class. All values, distances
 * and times included, are strings, so callers parse them before doing arithmetic.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class StationAllRoutesBean {

    public String msg;
    public String statusCode;
    public boolean success;
    public List<Obj> obj;

    public class Obj {

        public RealTime realTime;
        public RouteInBaseLine routeInBaseLine;

        public class RealTime {

            public Bus bus;
            public Desc desc;

            public class Bus {

                public String busplatenumber;
                public String busplatenumber2;
                public String bustype;
                public String citycode;
                public String id;
                public String vehicleid;
            }

            public class Desc {

                public String distance;
                public String latitude;
                public String longitude;
                public String stationid;
                public String stationnumber;
                public String time;
                public String type;
            }
        }

        public class RouteInBaseLine {

            public String citycode;
            public String direction;
            public String distance;
            public String endstation;
            public String endtime;
            public String id;
            public String price;
            public String reversal;
            public String routeid;
            public String routename;
            public String routeno;
            public String routetype;
            public String shortname;
            public String startstation;
            public String starttime;
            public String status;
        }
    }
}
