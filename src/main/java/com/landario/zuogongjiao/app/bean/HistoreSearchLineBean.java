/*
 * A history entry for a line. It holds the route id, name, direction, reversal, destination, type
 * and city, the start and end stations, and a station id and name, each as a String behind a
 * getter and setter.
 */
package com.landario.zuogongjiao.app.bean;

/**
 * A line from the search history (table HistoreSearchLine).
 */
public class HistoreSearchLineBean {
    private String routeId;
    private String routeName;
    /**
     * direction and reversal are Strings, so equality is textual: "01" and "1" count as different
     * values.
     */
    private String direction;
    private String reversal;
    private String destination;
    private String routeType;
    private String cityCode;
    /**
     * startstation and endstation are all lower case, unlike routeId or stationId, so their
     * getters are getStartstation and getEndstation.
     */
    private String startstation;
    private String endstation;
    /**
     * Both stay null unless set, so a line entry may carry no station.
     */
    private String stationId;
    private String stationName;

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

    public String getReversal() {
        return reversal;
    }

    public void setReversal(String reversal) {
        this.reversal = reversal;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStartstation() {
        return startstation;
    }

    public void setStartstation(String startstation) {
        this.startstation = startstation;
    }

    public String getEndstation() {
        return endstation;
    }

    public void setEndstation(String endstation) {
        this.endstation = endstation;
    }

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
}
