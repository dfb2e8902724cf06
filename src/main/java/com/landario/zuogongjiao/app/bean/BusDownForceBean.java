package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class BusDownForceBean implements Serializable {
    public int userId;
    public String downAddress;
    public String remark;
    public int dataSource;
    public BusDownForceBean coordinateRequest;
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
