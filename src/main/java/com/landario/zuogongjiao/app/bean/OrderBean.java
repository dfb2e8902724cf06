/*
 * Order list reply. obj is a list of Obj records, each flattening one order's route, price, time,
 * driver, vehicle, contact and matching details into a single String-only object. Nothing is
 * numeric here, so prices, coordinates, counts and statuses must be parsed before arithmetic or
 * comparison. Fields absent from a reply stay null.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    public String msg;
    public List<Obj> obj;
    public String statusCode;
    public boolean success;

    /**
     * A non-static Serializable inner class, so serializing an Obj also serializes its enclosing
     * OrderBean. That works because OrderBean is Serializable too.
     */
    public class Obj implements Serializable {
        public String amount;
        public String applyTime;
        public String arriveOrStartTime;
        public String busPlateNumber;
        public String carpoolRouteId;
        public String cityCode;
        public String contactName;
        public String contactPhone;
        public String createTime;
        /**
         * The price is spread over several String fields: currentPrice, initialPrice,
         * originalPrice, paidPrice, realPrice and needRepayPrice. Each must be parsed separately;
         * none is derived from another here.
         */
        public String currentPrice;
        public String departBusSeats;
        public String departBusType;
        public String departTime;
        public String distance;
        public String driverId;
        public String driverJudgement;
        public String driverName;
        public String driverPhoneNo;
        public String dynamicMsg;
        public String earliestStartTime;
        public String expectAboardTime;
        public String expectOffBusTime;
        /**
         * field1 to field3 carry no meaning in this class; any reader decides how to interpret
         * them.
         */
        public String field1;
        public String field2;
        public String field3;
        public String gmtCreate;
        public String gmtModified;
        public String id;
        /**
         * The initial* group holds a start place, end place, line type and price, each place with
         * its own lat and lon Strings. The real* group further down repeats the same shape.
         */
        public String initialAboardTime;
        public String initialEndLat;
        public String initialEndLon;
        public String initialEndPlace;
        public String initialLineType;
        public String initialPrice;
        public String initialStartLat;
        public String initialStartLon;
        public String initialStartPlace;
        public String isNeedRepay;
        public String isRegular;
        public String latestStartTime;
        public String location;
        public String matchExpectTime;
        public String matchId;
        public String matchPersons;
        public String matchStatus;
        public String matchTimes;
        public String maxWalkDistance;
        public String needRepayPrice;
        public String oldMatchId;
        public String orderNo;
        public String orderStatus;
        public String orderType;
        public String originalPrice;
        public String paidPrice;
        public String payType;
        public String pics;
        /**
         * The real* coordinates are Strings like their initial* counterparts, so a distance
         * between the two sets needs both parsed first.
         */
        public String realEndLat;
        public String realEndLon;
        public String realEndPlace;
        public String realLineType;
        public String realPrice;
        public String realStartLat;
        public String realStartLon;
        public String realStartPlace;
        public String regularDetail;
        public String repayOrderNo;
        public String requiredPersons;
        public String returnTime;
        public String routeId;
        public String routeName;
        public String seats;
        public String sendStatus;
        public String sourceLocation;
        public String spendTime;
        public String status;
        public String takeTime;
        public String targetLocation;
        public String ticketNum;
        public String title;
        public String totalTickets;
        public String userId;
        public String userName;
        public String vehicleId;
    }
}
