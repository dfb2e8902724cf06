// Stand-in for AMap search SDK (first route API): the plans found for a bus route query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult {
    private final List<BusPath> paths = new ArrayList<>();
    private final RouteSearch.BusRouteQuery query;
    private final LatLonPoint startPos, targetPos;
    private final float taxiCost;

    BusRouteResult(RouteSearch.BusRouteQuery query, JsonObject route) {
        this.query = query;
        startPos = RouteJson.point(route, "origin");
        targetPos = RouteJson.point(route, "destination");
        taxiCost = (float) ServiceClient.num(route, "taxi_cost");
        for (JsonElement e : RouteJson.array(route, "transits")) paths.add(new BusPath(e.getAsJsonObject()));
    }

    public List<BusPath> getPaths() { return paths; }
    public RouteSearch.BusRouteQuery getBusQuery() { return query; }
    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
    public float getTaxiCost() { return taxiCost; }
}
