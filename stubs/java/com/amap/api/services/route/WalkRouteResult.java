// Stand-in for AMap search SDK (first route API): the walks found for a walk route query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private final List<WalkPath> paths = new ArrayList<>();
    private final RouteSearch.WalkRouteQuery query;
    private final LatLonPoint startPos, targetPos;

    WalkRouteResult(RouteSearch.WalkRouteQuery query, JsonObject route) {
        this.query = query;
        startPos = RouteJson.point(route, "origin");
        targetPos = RouteJson.point(route, "destination");
        for (JsonElement e : RouteJson.array(route, "paths")) paths.add(new WalkPath(e.getAsJsonObject()));
    }

    public List<WalkPath> getPaths() { return paths; }
    public RouteSearch.WalkRouteQuery getWalkQuery() { return query; }
    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
}
