/*
 * Holds one alighting record as public fields with matching getters and setters, and none of them
 * checks or converts what it stores. The first group is the onBusKey, the station left at (id,
 * name, number), a verification code, the route name and a time. The second group adds the user,
 * an address, a remark, a source, a nested instance of this same class and a position held as
 * text. Unset object fields stay null and unset numbers stay 0, so readers must handle both.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BusDownForceBean implements Serializable {
    public String onBusKey;
    public String downStationId;
    public String downStationName;
    public String downStationNo;
    public String mandatoryVerificationCode;
    public String routeName;
    /**
     * A long whose unit is not fixed here; a value of 0 means it was never set.
     */
    public long downBusDate;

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

    public String getDownStationName() {
        return downStationName;
    }

    public void setDownStationName(String downStationName) {
        this.downStationName = downStationName;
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

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public long getDownBusDate() {
        return downBusDate;
    }

    public void setDownBusDate(long downBusDate) {
        this.downBusDate = downBusDate;
    }
    /**
     * userId and dataSource are ints here, but BuyBusStatusBean keeps fields with the same names
     * as Strings, so moving a value between the two needs a parse or String.valueOf.
     */
    public int userId;
    public String downAddress;
    public String remark;
    public int dataSource;
    /**
     * Typed as this class itself, so one record can carry another whole record. It stays null
     * unless set, and serializing the outer record also writes the nested one.
     */
    public BusDownForceBean coordinateRequest;
    /**
     * Latitude and longitude are text, unlike the double coordinates in BusListBean, so callers
     * must parse them before doing any arithmetic.
     */
    public String latitude;
    public String longitude;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public BusDownForceBean getCoordinateRequest() {
        return coordinateRequest;
    }

    public void setCoordinateRequest(BusDownForceBean coordinateRequest) {
        this.coordinateRequest = coordinateRequest;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
