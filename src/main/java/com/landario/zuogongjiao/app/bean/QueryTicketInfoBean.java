/*
 * Single ticket's details, mostly as Strings. count, status, payWay and routeId are ints, and
 * price is a double.
 */
package com.landario.zuogongjiao.app.bean;

public class QueryTicketInfoBean {
    public String upStationTime;

    public String upStationName;

    public String refundNo;

    public String returnTime;

    public String cityCode;

    public String scheduleId;

    public String vehicleNeme;

    public String payTime;

    public String driverId;

    public int count;

    public String driverNeme;

    public String checkTime;

    public String startStation;

    public String downStationTime;

    public String finishReturnTime;

    public String startDate;

    public String endStation;

    public String creatOrderTime;

    public String id;

    public String downStationName;

    public String orderNo;

    /**
     * A double, so summing several prices can pick up binary rounding errors; format the result
     * before showing it.
     */
    public double price;

    public String startTime;

    /**
     * status and payWay are bare ints, and their values have no meaning defined in this class.
     */
    public int status;

    public int payWay;

    public int routeId;

    public String vehicleId;

    public String routeName;

}
