/*
 * Plain data holder for a route-list response: a success flag, status code and message, plus obj,
 * which carries two lists. Each generalRoutes entry groups a baseRoute, a nearestBus (a bus and a
 * desc), an upStation and a downStation. Each customLines entry is a flat record. There is no
 * logic, and every field is a public String, including those named for prices, distances, times
 * and coordinates, so callers must parse them themselves. All nested classes are non-static inner
 * classes, so code that builds one directly needs an instance of the enclosing class.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class AllRoutesBean {
    public boolean success;
    public String statusCode;
    public String msg;
    /**
     * Holds the payload and stays null unless something assigns it, so check it before reading
     * either list.
     */
    public RoutesDataBean obj;
    public class RoutesDataBean {
        public List<GeneralRoutes> generalRoutes;
        public class GeneralRoutes {
            public BaseRoute baseRoute;
            /**
             * Route-level data. The seasonal start and end times and dates sit beside the plain
             * starttime and endtime as separate strings, and nothing here chooses between them.
             */
            public class BaseRoute {
                public String id;
                public String citycode;
                public String shortname;
                public String price;
                public String routeid;
                public String direction;
                public String routeno;
                public String reversal;
                public String status;
                public String routetype;
                public String routename;
                public String endstation;
                public String startstation;
                public String distance;
                public String starttime;
                public String endtime;
                public String winterstarttime;
                public String winterendtime;
                public String summerstarttime;
                public String summerendtime;
                public String winterstartdate;
                public String winterenddate;
                public String summerstartdate;
                public String summerenddate;
            }
            public NearestBus nearestBus;
            /**
             * Pairs a bus record with a desc record. The desc record carries a station id, station
             * number, position, distance, type and time.
             */
            public class NearestBus {
                public Bus bus;
                public class Bus {
                    public String id;
                    public String citycode;
                    public String vehicleid;
                    public String busplatenumber;
                    public String busplatenumber2;
                    public String bustype;
                }
                public Desc desc;
                public class Desc {
                    public String stationid;
                    public String stationnumber;
                    public String longitude;
                    public String latitude;
                    public String distance;
                    public String type;
                    public String time;
                }
            }
            public UpStation upStation;
            public class UpStation {
                public  String latitude;
                public String stationid;
                public String longitude;
                public String name;
                public  String stationNo;
                public String distance;
            }
            public DownStation downStation;
            /**
             * Has the same field set as UpStation but is a distinct type, so one cannot be
             * assigned to the other.
             */
            public class DownStation {
                public  String latitude;
                public String stationid;
                public String longitude;
                public String name;
                public  String stationNo;
                public String distance;
            }
        }
        /**
         * Second list in obj, independent of generalRoutes. Its entries are flat, and their start
         * and end coordinates are held as strings.
         */
        public List<CustomLines> customLines;
        public class CustomLines{
            public String citycode;
            public String shortname;
            public String id;
            public String routeid;
            public String routeno;
            public String applicantuserid;
            public String routename;
            public String startstation;
            public String budgettime;
            public String startlongitude;
            public String startlatitude;
            public String startworktime;
            public String endstation;
            public String endlongitude;
            public String isPartIn;
            public String endlatitude;
            public String offworktime;
            public String currentcount;
            public String distance;
            public String price;
            public String count;
            public String createtime;
            public String status;
        }
    }
}
