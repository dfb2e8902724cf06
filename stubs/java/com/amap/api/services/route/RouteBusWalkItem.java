// Stand-in for AMap search SDK: the walk of a bus route step (from, to, distance, duration, points, steps).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RouteBusWalkItem {
    private final LatLonPoint origin, destination;
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;
    private final List<WalkStep> steps = new ArrayList<>();

    RouteBusWalkItem(JsonObject o) {
        origin = RouteJson.point(o, "origin");
        destination = RouteJson.point(o, "destination");
        distance = (float) ServiceClient.num(o, "distance");
        duration = (long) ServiceClient.num(o, "duration");
        polyline = RouteJson.points(o, "polyline");
        for (JsonElement e : RouteJson.array(o, "steps")) steps.add(new WalkStep(e.getAsJsonObject()));
    }

    public LatLonPoint getOrigin() { return origin; }
    public LatLonPoint getDestination() { return destination; }
    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
    public List<WalkStep> getSteps() { return steps; }
}
