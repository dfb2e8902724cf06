/*
 * Flat holder for a custom line, stop or ticket entry, with public fields only and no logic;
 * different responses fill different subsets of it. Several values appear under two spellings
 * (routeId and route_id, startTime and start_time, price and ticket_price). These are separate
 * fields, so setting one leaves the other unchanged.
 */
package com.landario.zuogongjiao.app.bean;

public class CustomLineBean {
    public String id;
    public String date;
    public String startTime;
    public String endStation;
    public String cityCode;
    public int count;
    public String startStationName;
    public String endStationName;
    public String stationName;
    public String routeId;
    public String route_id;
    public String tripNo;
    public String busScheduleId;
    public int status;
    public String routeName;
    public String start_station;
    public String end_station;
    public String stationId;
    /**
     * A double, while ticket_price carries a fare as a String; convert explicitly when one has to
     * fill the other.
     */
    public double price;//票价
    public String start_time;
    public String end_time;
    public String routeStatus;//车辆状态
    public String stationId2;//下车站点
    public String upStationName;//当前站点
    public String mileage;//里程
    public String state;//线路状态 拥挤
    /**
     * Transient, so Java serialization skips it and it reads null after deserialization.
     */
    public transient Throwable e;

    /**
     * d and o are both of type OD, each holding an id, a name, lon and lat doubles and a distance.
     */
    public OD d;

    public OD o;

    public class OD {
        public String id;
        public String name;
        public double lon;
        public double lat;
        public double distance;
    }

    public String stationType;//站点类型

    public String upStationTime;//上车点时间

    public String downStationName;//下车点名称

    public String downStationTime;//下车点时间

    public String downStationId;//下车点id

    public String ticket_price;//票价

    public String route_name;//线路名称

    public String down_station;//下车站点

    public String up_station;//上车站点

    public String down_mileage;

    public boolean isListNull;

    public String startAddress;//开始地址

    public String endAddress;//结束地址

    public String startLat;//起点纬度

    public String endLat; //终点纬度

    public String startLng;//起点经度

    public String endLng;//终点经度

    public String line_name;//6路等

    public String endName;//终点名
    public String ticketCode;//车票码
}
