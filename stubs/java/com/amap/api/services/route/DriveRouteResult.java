// Stand-in for AMap search SDK (first route API): the drives found for a drive route query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {
    private final List<DrivePath> paths = new ArrayList<>();
    private final RouteSearch.DriveRouteQuery query;
    private final LatLonPoint startPos, targetPos;

    DriveRouteResult(RouteSearch.DriveRouteQuery query, JsonObject route) {
        this.query = query;
        startPos = RouteJson.point(route, "origin");
        targetPos = RouteJson.point(route, "destination");
        for (JsonElement e : RouteJson.array(route, "paths")) paths.add(new DrivePath(e.getAsJsonObject()));
    }

    public List<DrivePath> getPaths() { return paths; }
    public RouteSearch.DriveRouteQuery getDriveQuery() { return query; }
    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
}
