// Stand-in for AMap search SDK: one bus line of a route step (line, boarding and alighting stops,
// stops passed, time, price, points).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

public class RouteBusLineItem {
    private final String busLineName, busLineId, busLineType, cityCode, originatingStation, terminalStation;
    private final BusStationItem departureBusStation, arrivalBusStation;
    private final List<BusStationItem> passStations;
    private final int passStationNum;
    private final float duration, distance, basicPrice, totalPrice;
    private final List<LatLonPoint> polyline;
    private final Date firstBusTime, lastBusTime;

    RouteBusLineItem(JsonObject o) {
        busLineName = ServiceClient.str(o, "name");
        busLineId = ServiceClient.str(o, "id");
        busLineType = ServiceClient.str(o, "type");
        cityCode = ServiceClient.str(o, "citycode");
        originatingStation = ServiceClient.str(o, "start_stop");
        terminalStation = ServiceClient.str(o, "end_stop");
        departureBusStation = RouteJson.station(o.getAsJsonObject("departure_stop"));
        arrivalBusStation = RouteJson.station(o.getAsJsonObject("arrival_stop"));
        passStations = RouteJson.stations(o, "via_stops");
        passStationNum = (int) ServiceClient.num(o, "via_num");
        duration = (float) ServiceClient.num(o, "duration");
        distance = (float) ServiceClient.num(o, "distance");
        basicPrice = (float) ServiceClient.num(o, "basic_price");
        totalPrice = (float) ServiceClient.num(o, "total_price");
        polyline = RouteJson.points(o, "polyline");
        firstBusTime = RouteJson.time(o, "start_time");
        lastBusTime = RouteJson.time(o, "end_time");
    }

    public String getBusLineName() { return busLineName; }
    public String getBusLineId() { return busLineId; }
    public String getBusLineType() { return busLineType; }
    public String getCityCode() { return cityCode; }
    public String getOriginatingStation() { return originatingStation; }
    public String getTerminalStation() { return terminalStation; }
    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public List<BusStationItem> getPassStations() { return passStations; }
    public int getPassStationNum() { return passStationNum; }
    public float getDuration() { return duration; }
    public float getDistance() { return distance; }
    public float getBasicPrice() { return basicPrice; }
    public float getTotalPrice() { return totalPrice; }
    public List<LatLonPoint> getPolyline() { return polyline; }
    public Date getFirstBusTime() { return firstBusTime; }
    public Date getLastBusTime() { return lastBusTime; }

    /** The line's name, e.g. "12路(火车站--汽车站)"; the screens cut the short name and the terminus out of it. */
    @Override public String toString() { return busLineName; }
}
