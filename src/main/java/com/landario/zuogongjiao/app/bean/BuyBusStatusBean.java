/*
 * Carries one trip's status as public fields with plain getters and setters. It holds the route
 * and its direction, the boarding and alighting stations, the price, three long time values, the
 * vehicle, the user and city, and the same alighting fields BusDownForceBean holds. Apart from the
 * three longs every value is a String, so numbers such as the price or station numbers arrive as
 * text and callers must parse them. msgData nests another instance, so the same fields can appear
 * at two levels.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BuyBusStatusBean implements Serializable {
    /**
     * Typed as this class, so one record may wrap a second record under msgData. Callers must know
     * which level holds the filled fields, and msgData is null unless set.
     */
    public BuyBusStatusBean msgData;
    public String routeName;
    public String upStationName;
    public String downStationName;
    /**
     * The price is text, not a number, and is stored exactly as given, so formatting and parsing
     * are left to callers.
     */
    public String price;
    /**
     * The three times are longs with no unit fixed here; each is 0 when never set.
     */
    public long downBusDate;
    public long startStationTime;
    public long endStationTime;
    public String routeId;
    public String direction;
    public String endStation;
    public String busNum;
    public String vehicleid;
    /**
     * upStationNo and downStationNo are text, so ordering stations by them needs a parse; as
     * Strings, "10" sorts before "9".
     */
    public String upStationNo;
    /**
     * userId and dataSource are Strings here but ints in BusDownForceBean, so copying between the
     * two needs a conversion.
     */
    public String userId;
    public String cityCode;
    public String dataSource;
    /**
     * These four fields share names and String types with those in BusDownForceBean, so they copy
     * across one for one.
     */
    public String onBusKey;
    public String downStationId;
    public String downStationNo;
    public String mandatoryVerificationCode;

    public BuyBusStatusBean getMsgData() {
        return msgData;
    }

    public void setMsgData(BuyBusStatusBean msgData) {
        this.msgData = msgData;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getUpStationName() {
        return upStationName;
    }

    public void setUpStationName(String upStationName) {
        this.upStationName = upStationName;
    }

    public String getDownStationName() {
        return downStationName;
    }

    public void setDownStationName(String downStationName) {
        this.downStationName = downStationName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getDownBusDate() {
        return downBusDate;
    }

    public void setDownBusDate(long downBusDate) {
        this.downBusDate = downBusDate;
    }

    public long getStartStationTime() {
        return startStationTime;
    }

    public void setStartStationTime(long startStationTime) {
        this.startStationTime = startStationTime;
    }

    public long getEndStationTime() {
        return endStationTime;
    }

    public void setEndStationTime(long endStationTime) {
        this.endStationTime = endStationTime;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getBusNum() {
        return busNum;
    }

    public void setBusNum(String busNum) {
        this.busNum = busNum;
    }

    public String getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(String vehicleid) {
        this.vehicleid = vehicleid;
    }

    public String getUpStationNo() {
        return upStationNo;
    }

    public void setUpStationNo(String upStationNo) {
        this.upStationNo = upStationNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getOnBusKey() {
        return onBusKey;
    }

    public void setOnBusKey(String onBusKey) {
        this.onBusKey = onBusKey;
    }

    public String getDownStationId() {
        return downStationId;
    }

    public void setDownStationId(String downStationId) {
        this.downStationId = downStationId;
    }

    public String getDownStationNo() {
        return downStationNo;
    }

    public void setDownStationNo(String downStationNo) {
        this.downStationNo = downStationNo;
    }

    public String getMandatoryVerificationCode() {
        return mandatoryVerificationCode;
    }

    public void setMandatoryVerificationCode(String mandatoryVerificationCode) {
        this.mandatoryVerificationCode = mandatoryVerificationCode;
    }
}
