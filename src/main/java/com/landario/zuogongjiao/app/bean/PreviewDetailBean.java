/*
 * Route preview reply. obj holds one carpool route's ids, name, type and price, the
 * currentStation, the ordered relRouteStation list and a list of assistStations coordinate points.
 * All values are Strings, including coordinates, station numbers and passenger counts.
 */
package com.landario.zuogongjiao.app.bean;

import java.util.List;

public class PreviewDetailBean {
    public String msg;
    public Obj obj;
    public String statusCode;
    public boolean success;

    public class Obj {
        public List<AssistStations> assistStations;
        public String carpoolRouteId;
        public String carpoolRouteName;
        public String carpoolRouteType;
        /**
         * CurrentStation has the same fields as RelRouteStation but is a separate class, so a list
         * entry cannot be assigned here directly; copying needs field-by-field assignment.
         */
        public CurrentStation currentStation;
        public String id;
        public String price;
        /**
         * Each entry has a stationNo String; sorting by it needs numeric parsing, because as text
         * "10" sorts before "2".
         */
        public List<RelRouteStation> relRouteStation;

        /**
         * upNum and downNum are Strings, so totals across stations require parsing each value
         * first.
         */
        public class RelRouteStation {
            public String arriveTime;
            public String carpoolRouteId;
            public String cityCode;
            public String downNum;
            public String id;
            public String stationId;
            public String stationLat;
            public String stationLon;
            public String stationName;
            public String stationNo;
            public String stationType;
            public String upNum;
        }

        public class CurrentStation {
            public String arriveTime;
            public String carpoolRouteId;
            public String cityCode;
            public String downNum;
            public String id;
            public String stationId;
            public String stationLat;
            public String stationLon;
            public String stationName;
            public String stationNo;
            public String stationType;
            public String upNum;
        }

        /**
         * Only a latitude and a longitude, both text, with no station id or name.
         */
        public class AssistStations {
            public String latitude;
            public String longitude;
        }
    }
}
