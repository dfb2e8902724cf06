/*
 * Stands for one row of the search list and is shared by headings, stations, routes and places. A
 * heading row sets only titleName, while data rows fill the id, name, direction and coordinate
 * fields that apply to them and leave the rest null. Coordinates are text and come under two pairs
 * of names, lat/lon and latitude/longitude, so readers use whichever pair the row's source filled.
 * Two boolean flags control whether the row shows the current-location entry and a delete control,
 * and both are false by default.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class SearchDataBean implements Serializable {

    /**
     * Needed because declaring the one-argument heading constructor removes Java's implicit
     * no-argument one. All fields start null or false here.
     */
    public SearchDataBean() {
    }

    /** A heading row of the search list ("公交线路", "地点", ...). */
    public SearchDataBean(String titleName) {
        this.titleName = titleName;
    }

    public String titleName;
    /**
     * False unless set. A row shows the current-location entry only when this is set to true.
     */
    public boolean showMyLocation;
    public String routeid;
    public String stationid;
    /**
     * Paired with lon. The latitude/longitude pair further down holds the same kind of value under
     * other names, and the two pairs are not kept in sync.
     */
    public String lat;
    public String routename;
    public String endstation;
    public String name;
    /**
     * False by default, so rows show no delete control unless a caller turns it on.
     */
    public boolean showDelete;
    public String lon;
    public String longitude;
    public String latitude;
    public String cityCode;
    /**
     * Free text, with no fixed set of values checked anywhere in this class.
     */
    public String scene;
    public String direction;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isShowMyLocation() {
        return showMyLocation;
    }

    public void setShowMyLocation(boolean showMyLocation) {
        this.showMyLocation = showMyLocation;
    }

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getRoutename() {
        return routename;
    }

    public void setRoutename(String routename) {
        this.routename = routename;
    }

    public String getEndstation() {
        return endstation;
    }

    public void setEndstation(String endstation) {
        this.endstation = endstation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public static class SearchDataRoute implements Serializable {
    }

    public static class SearchDataStation implements Serializable {
    }
}
