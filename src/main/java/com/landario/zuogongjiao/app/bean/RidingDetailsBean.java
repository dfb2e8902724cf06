package com.landario.zuogongjiao.app.bean;

/** One bus ride: the record (stations, times, fare, bus) and the line it was on. */
public class RidingDetailsBean {
    public int resultCode;
    public String resultMsg;
    public boolean success;
    public ModelBean model;

    public static class ModelBean {
        public RecordBean record;
        public RouteBean route;

        public static class RecordBean {
            public String id;
            public String transactionId;
            public String cardNo;
            public String routeName;
            public String upStationId;
            public String upStationNo;
            public String upStationName;
            public String downStationName;
            public String upSwipeUtcTime;
            public String downSwipeTime;
            public String finishTime;
            public String amount;
            /** "1" one fare for the line, "2" fare by distance. */
            public String chargeType;
            public String vehicleId;
            /** The bus's plate. */
            public String busSeq;
        }

        public static class RouteBean {
            public String routeId;
            public String routeName;
            public String direction;
            public String startStation;
            public String endStation;
        }
    }
}
