/*
 * Wraps a single CustomLineBean as data, next to message and stateCode.
 */
package com.landario.zuogongjiao.app.bean;

public class IndexLatelyTicketBean {


    /**
     * data : {"tripNo":"TS7129","busScheduleId":"1015520654858743808","routeId":"183","lng":"116.761722","lat":"34.253693","price":290,"createTime":"2021-12-15 07:35","updateTime":"2021-12-22 09:03","status":2,"startTime":"2022-01-03 09:10","endTime":"2022-01-03 00:00","endAddress":"淮海人才市场","startAddress":"徐州观音国际机场G2停车场","logsStationRecordList":[{"tripNo":"TS7129","stationId":"抵达机场","stationName":"抵达机场","stationType":1,"stationLng":"","stationLat":116.761722,"stationData":"","upDate":"2021-12-15 07:35","upTime":"2021-12-15 07:40","upMileage":0,"upStatus":1,"driverName":"","driverPhone":"","mileage":"0","vehicleId":"翔泓"}],"isDelete":0}
     * message : success
     * stateCode : 0
     */

    public String message;
    /**
     * CustomLineBean has no field named lng, lat, updateTime, isDelete or logsStationRecordList,
     * so those sample keys have nowhere to go; price, a whole number in the sample, becomes a
     * double (290 becomes 290.0).
     */
    public CustomLineBean data;
    public int stateCode;
}
