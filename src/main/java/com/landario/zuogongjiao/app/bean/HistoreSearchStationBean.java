/*
 * A history entry for a station: its id, name, position and city, plus a route id, name, direction
 * and destination, all as Strings behind getters and setters.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * A station from the search history (table HistoreSearchStation).
 */
public class HistoreSearchStationBean {
    private String stationId;
    private String stationName;
    /**
     * Latitude and longitude are text, so callers must parse them before placing a point; null
     * means not set.
     */
    private String lat;
    private String lng;
    private String cityCode;
    /**
     * The route fields stay null unless set, so a station entry may name no line.
     */
    private String routeId;
    private String routeName;
    private String direction;
    private String destination;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
