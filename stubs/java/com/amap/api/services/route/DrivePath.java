// Stand-in for AMap search SDK (first route API): one drive (distance in metres, duration in seconds, points).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    DrivePath(JsonObject o) {
        distance = (float) ServiceClient.num(o, "distance");
        duration = (long) ServiceClient.num(o, "duration");
        polyline = RouteJson.points(o, "polyline");
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
    public List<LatLonPoint> getPolyline() { return polyline; }
}
