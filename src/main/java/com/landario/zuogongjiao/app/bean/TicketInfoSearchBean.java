package com.landario.zuogongjiao.app.bean;

public class TicketInfoSearchBean {

    public String userId; //用户ID
    public String ticketInfoId; //订单ID
    public String tripId; //行程订单ID
    public String orderNo;  //订单号
    public String lineName;  //线路名称
    public String phoneNo;  //手机号
    public String upStationName;  //上车站点
    public String upStationNo;  //上车站点编码
    public String downStationNo;  //下车站点编码
    public String downStationName;  //下车站点
    public String starStationName;  //起点站名称
    public String endStationName;  //终点站名称
    public String number;  //订单数量
    /**
     * payWay and status are plain ints and read 0 until assigned.
     */
    public int payWay;
    public double payPrice;  //支付金额
    public int status; //订单状态
    public String createTime; //创建时间
    public String upStationTime;  //上车站点时间
    public String downStationTime;  //下车站点时间
    public String payOrderNo; //支付直接返回的订单号
    public String payTime; //支付时间
    public String date; //时间
    /**
     * isListNull and e let this type carry a flag or a Throwable beside the order fields.
     */
    public boolean isListNull;
    public transient Throwable e;
    public String cityCode;
    public String routeId;
    public String routeName;
    public String createDate;
    public String payStatus; //支付状态
    public String scheduleIds;
    public String id; //车票ID
}
