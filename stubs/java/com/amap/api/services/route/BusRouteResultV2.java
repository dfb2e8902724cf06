// Stand-in for AMap search SDK: the plans found for a bus route query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResultV2 {
    private final List<BusPathV2> paths = new ArrayList<>();
    private final RouteSearchV2.BusRouteQuery query;
    private final LatLonPoint startPos, targetPos;
    private final float taxiCost;

    BusRouteResultV2(RouteSearchV2.BusRouteQuery query, JsonObject route) {
        this.query = query;
        startPos = RouteJson.point(route, "origin");
        targetPos = RouteJson.point(route, "destination");
        taxiCost = (float) ServiceClient.num(route, "taxi_cost");
        for (JsonElement e : RouteJson.array(route, "transits")) paths.add(new BusPathV2(e.getAsJsonObject()));
    }

    public List<BusPathV2> getPaths() { return paths; }
    public RouteSearchV2.BusRouteQuery getBusQuery() { return query; }
    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
    public float getTaxiCost() { return taxiCost; }
}
