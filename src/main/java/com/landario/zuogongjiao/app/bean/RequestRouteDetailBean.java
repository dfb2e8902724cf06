/*
 * Bundles the inputs of a route-detail request: the route id, the direction, and start and end
 * coordinates. All of these are kept as strings, with a getter and setter for each.
 */
package com.landario.zuogongjiao.app.bean;

import java.io.Serializable;
import java.util.List;

public class RequestRouteDetailBean implements Serializable {
    public String routeid;
    public String direction;
    /**
     * Coordinates are text in latitude/longitude pairs for the start and end points. Callers
     * convert them to numbers before any distance or map use.
     */
    public String startLat;
    public String startLng;
    public String endLat;
    public String endLng;

    public String getRouteid() {
        return routeid;
    }

    public void setRouteid(String routeid) {
        this.routeid = routeid;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }
}
